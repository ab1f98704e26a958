// Stand-in for the runtime's File: real files in the app's folders; the assets folder is the apk's.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirAssets() { return ASSETS; }
    public String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

    public String getDirRootExternal() {
        java.io.File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        return dir.toString();
    }

    /**
     * A name in the assets folder is looked up here as a path on disk, so an asset is never found,
     * unlike the runtime, which checks the apk's assets.
     */
    public boolean Exists(String dir, String file) { return new java.io.File(dir, file).exists(); }

    public InputStream OpenInput(String dir, String file) throws Exception {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file));
    }

    public void Copy(String dir1, String file1, String dir2, String file2) throws Exception {
        try (InputStream in = OpenInput(dir1, file1)) {
            Files.copy(in, new java.io.File(dir2, file2).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Writes the map as a text file of key=value lines. */
    public void WriteMap(String dir, String file, Map map) throws Exception {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), BA.ObjectToString(e.getValue()));
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, file))) {
            p.store(out, null);
        }
    }

    /** Adds the file's entries, as strings, to the given map and returns it. */
    public Map ReadMap2(String dir, String file, Map map) throws Exception {
        Properties p = new Properties();
        try (InputStream in = OpenInput(dir, file)) {
            p.load(in);
        }
        if (!map.IsInitialized()) map.Initialize();
        for (String key : p.stringPropertyNames()) map.Put(key, p.getProperty(key));
        return map;
    }
}
