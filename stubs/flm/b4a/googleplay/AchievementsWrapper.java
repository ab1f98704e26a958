// Plain stand-in for the Google Play games library's AchievementsWrapper (a sign-in service, not rebuilt).
package flm.b4a.googleplay;

public class AchievementsWrapper {
    public void Initialize() {
    }
}
