package lib.player.base.module.primary;

import lib.player.base.module.PlayerModule;

/** The state of the primary player. */
public class PrimaryPlayerViewModel extends PlayerModule.PlayerViewModel {
}
