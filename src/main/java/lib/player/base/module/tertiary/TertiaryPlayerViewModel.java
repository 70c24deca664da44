package lib.player.base.module.tertiary;

import lib.player.base.module.PlayerModule;

/** The state of the tertiary player. */
public class TertiaryPlayerViewModel extends PlayerModule.PlayerViewModel {
}
