// Plain stand-in for the Google Play games library's AchievementWrapper (a sign-in service, not rebuilt): the app only creates it.
package flm.b4a.googleplay;

public class AchievementWrapper {
}
