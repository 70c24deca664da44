/*
 * Carries the reply to an activation-code login, split into the account's credentials and expiry
 * and the address parts of the server to use.
 */
package app.ott.com.data.model.login;

/**
 * Reply of the server to a login with an activation code: the account and the server to use.
 */
public class LoginResponse {
    /**
     * Gson fills this from the reply's user_info key, since ServerClient maps camelCase fields to
     * snake_case names. It stays null when that key is absent.
     */
    private UserInfo userInfo;
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class UserInfo {
        private String username;
        private String password;
        private String expDate;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getExpDate() {
            return expDate;
        }
    }

    public static class ServerInfo {
        private String serverProtocol;
        private String url;
        private String port;
        private Integer timestampNow;

        public String getServerProtocol() {
            return serverProtocol;
        }

        public String getUrl() {
            return url;
        }

        public String getPort() {
            return port;
        }

        public Integer getTimestampNow() {
            return timestampNow;
        }
    }
}
