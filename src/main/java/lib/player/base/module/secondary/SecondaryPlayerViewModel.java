package lib.player.base.module.secondary;

import lib.player.base.module.PlayerModule;

/** The state of the secondary player. */
public class SecondaryPlayerViewModel extends PlayerModule.PlayerViewModel {
}
