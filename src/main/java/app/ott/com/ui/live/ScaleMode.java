package app.ott.com.ui.live;

/**
 * How LiveZalPlayer sizes libVLC's video in its frame.
 */
enum ScaleMode {
    SURFACE_BEST_FIT,
    SURFACE_FIT_SCREEN,
    SURFACE_FILL,
    SURFACE_16_9,
    SURFACE_4_3,
    SURFACE_ORIGINAL
}
