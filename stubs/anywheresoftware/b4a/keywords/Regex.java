// Stand-in for the runtime's Regex keywords.
package anywheresoftware.b4a.keywords;

public class Regex {
    public String[] Split(String pattern, String text) { return java.util.regex.Pattern.compile(pattern).split(text); }
}
