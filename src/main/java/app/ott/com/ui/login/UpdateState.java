/*
 * One snapshot of the update flow; each posted instance sets one flag, plus progress or file.
 */
package app.ott.com.ui.login;

import java.io.File;

class UpdateState {
    Boolean outdated = false;
    Boolean ready = false;
    Boolean downloading = false;
    int progress = 0;
    Boolean downloaded = false;
    Boolean failed = false;
    File file = null;
}
