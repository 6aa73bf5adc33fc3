package ru.noties.jlatexmath.android;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int jlmv_alignHorizontal = 0x7f040347;
        public static int jlmv_alignVertical = 0x7f040348;
        public static int jlmv_background = 0x7f040349;
        public static int jlmv_latex = 0x7f04034a;
        public static int jlmv_textColor = 0x7f04034b;
        public static int jlmv_textSize = 0x7f04034c;
    }

    public static final class id {

        private id() {
        }

        public static int center = 0x7f0a01dc;
        public static int end = 0x7f0a044f;
        public static int start = 0x7f0a0c9e;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int JLatexMathView_jlmv_alignHorizontal = 0;
        public static int JLatexMathView_jlmv_alignVertical = 1;
        public static int JLatexMathView_jlmv_background = 2;
        public static int JLatexMathView_jlmv_latex = 3;
        public static int JLatexMathView_jlmv_textColor = 4;
        public static int JLatexMathView_jlmv_textSize = 5;

        public static int[] JLatexMathView = new int[]{
                0x7f040347,
                0x7f040348,
                0x7f040349,
                0x7f04034a,
                0x7f04034b,
                0x7f04034c};
    }
}
