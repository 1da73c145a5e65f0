// Stand-in for the Bmob SDK (cn.bmob.v3): the backend is a folder of JSON tables in the app's
// files dir, seeded on first use from the folder named by the system property "bmob.data.dir".
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Bmob {

    private static Context context;

    public static void initialize(Context context, String appId) {
        Bmob.context = context.getApplicationContext();
    }

    /** The local store (tables as <Table>.json, pictures under files/), seeded on first use. */
    public static File getDataDir() {
        File dir = new File(context.getFilesDir(), "bmob");
        if (!dir.exists()) {
            copy(new File(System.getProperty("bmob.data.dir", "stubs/bmob-data")), dir);
        }
        return dir;
    }

    private static void copy(File from, File to) {
        to.mkdirs();
        File[] children = from.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            try {
                if (child.isDirectory()) {
                    copy(child, target);
                } else {
                    Files.copy(child.toPath(), target.toPath());
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static JsonArray readTable(String table) {
        File file = new File(getDataDir(), table + ".json");
        try {
            return file.exists() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonArray() : new JsonArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void writeTable(String table, JsonArray rows) {
        try {
            Files.write(new File(getDataDir(), table + ".json").toPath(), rows.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Results reach listeners later, on the main thread, as the SDK delivers them. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
