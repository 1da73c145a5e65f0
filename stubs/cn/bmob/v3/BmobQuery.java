// Stand-in for Bmob's BmobQuery (cn.bmob.v3): queries the JSON table of the listener's type in
// the local store (see Bmob), ordered and paged as asked.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BmobQuery<T> {

    /** The backend's default page size. */
    private int limit = 10;
    private int skip;
    private String order;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    /** A column name, with a leading "-" for descending order. */
    public void order(String order) {
        this.order = order;
    }

    public void findObjects(FindListener<T> listener) {
        Class<T> type = typeOf(listener);
        List<JsonElement> rows = new ArrayList<>();
        Bmob.readTable(type.getSimpleName()).forEach(rows::add);
        if (order != null) {
            String key = order.startsWith("-") ? order.substring(1) : order;
            Comparator<JsonElement> byKey = Comparator.comparing(r -> r.getAsJsonObject().get(key).getAsString());
            rows.sort(order.startsWith("-") ? byKey.reversed() : byKey);
        }
        List<T> result = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = skip; i < Math.min(rows.size(), skip + limit); i++) {
            result.add(gson.fromJson(rows.get(i), type));
        }
        Bmob.post(() -> listener.done(result, null));
    }

    public void getObject(String objectId, QueryListener<T> listener) {
        Class<T> type = typeOf(listener);
        for (JsonElement row : Bmob.readTable(type.getSimpleName())) {
            if (objectId.equals(row.getAsJsonObject().get("objectId").getAsString())) {
                T result = new Gson().fromJson(row, type);
                Bmob.post(() -> listener.done(result, null));
                return;
            }
        }
        Bmob.post(() -> listener.done(null, new BmobException("object not found for " + objectId)));
    }

    /** The row class, read from the listener's type argument as the SDK does. */
    @SuppressWarnings("unchecked")
    private Class<T> typeOf(Object listener) {
        Type t = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<T>) t;
    }
}
