// Stand-in for the runtime's DateTime keywords: now, and a day formatted and parsed as MM/dd/yyyy.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime {
    /**
     * The pattern is fixed here, while the runtime's DateFormat can be changed.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    public long getNow() { return System.currentTimeMillis(); }
    public String Date(long ticks) { return format.format(new java.util.Date(ticks)); }
    public long DateParse(String date) throws Exception { return format.parse(date).getTime(); }
}
