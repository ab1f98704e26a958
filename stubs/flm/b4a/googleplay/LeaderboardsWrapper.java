// Plain stand-in for the Google Play games library's LeaderboardsWrapper (a sign-in service, not rebuilt).
package flm.b4a.googleplay;

public class LeaderboardsWrapper {
    public void Initialize() {
    }
}
