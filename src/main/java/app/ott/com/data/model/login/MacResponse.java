package app.ott.com.data.model.login;

/**
 * The MAC address the server gives to a device id.
 */
public class MacResponse {
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
