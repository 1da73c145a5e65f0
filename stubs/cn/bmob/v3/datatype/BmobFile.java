// Stand-in for Bmob's BmobFile (cn.bmob.v3.datatype): a picture kept in the local store (see Bmob),
// its url a file:// uri.
package cn.bmob.v3.datatype;

import android.net.Uri;

import cn.bmob.v3.Bmob;

import java.io.File;

public class BmobFile {

    /** Path of the file inside the local store, for example "files/poster_01.png". */
    private String url;

    public String getUrl() {
        return Uri.fromFile(new File(Bmob.getDataDir(), url)).toString();
    }
}
