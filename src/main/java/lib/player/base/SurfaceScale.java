package lib.player.base;

/**
 * How the video surface is sized inside the player's screen: kept to the video's aspect ratio, or
 * stretched over the whole screen.
 */
public enum SurfaceScale {
    SURFACE_BEST_FIT,
    SURFACE_FILL
}
