package dorvovia.app1111.DataEnum

/**
 * Edge-to-Edge 類型：
 * 1. delegateToParent：完全交給父層處理。
 * 2. hostClipTopResizeIme：清除 Status Bar，保留 Navigation Bar + IME 是 Resize 模式。
 * 3. hostClipTopNoIme：清除 Status Bar，保留 Navigation Bar + IME 是 Ignore 模式。
 * 4. hostFullBleedResizeIme：完全 Edge-to-Edge，IME 是 Resize 模式。
 * 5. hostFullBleedNoIme：完全 Edge-to-Edge，IME 是 Ignore 模式。
 */
enum class EdgeToEdgeType {
    /**
     * Order follows the numbered list in the type comment above; the entries carry no numbers of
     * their own.
     */
    DELEGATE_TO_PARENT,

    /**
     * Clip top means the status bar area is cleared while the navigation bar is kept.
     */
    HOST_CLIP_TOP_RESIZE_IME,

    HOST_CLIP_TOP_NO_IME,

    /**
     * Full bleed draws behind both system bars.
     */
    HOST_FULL_BLEED_RESIZE_IME,

    HOST_FULL_BLEED_NO_IME
}
