/*
 * Holds one static prepare method, whose body runs no statements.
 */
package dorvovia.app1111.view.newResume.ai_import;

public abstract class AiImportUtils {

    public static void prepare() {
    }

}
