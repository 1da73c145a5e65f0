// Stand-in for Bmob's BmobObject (cn.bmob.v3): a row of the table named by the bean's simple class
// name, stored as JSON by the local store in Bmob.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BmobObject {

    private String objectId;
    /** "yyyy-MM-dd HH:mm:ss", as the backend writes it, so it sorts as text. */
    private String createdAt;
    private String updatedAt;

    /** Appends this object to its table with a new objectId and reports that id, or the failure. */
    public void save(SaveListener<String> listener) {
        objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        updatedAt = createdAt;
        String table = getClass().getSimpleName();
        try {
            JsonArray rows = Bmob.readTable(table);
            rows.add(new Gson().toJsonTree(this));
            Bmob.writeTable(table, rows);
        } catch (RuntimeException e) {
            // A store that cannot be written fails the request, as the backend reports it.
            Bmob.post(() -> listener.done(null, new BmobException(e.getMessage())));
            return;
        }
        Bmob.post(() -> listener.done(objectId, null));
    }
}
