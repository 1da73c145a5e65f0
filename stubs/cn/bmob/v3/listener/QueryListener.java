// Stand-in for Bmob's QueryListener (cn.bmob.v3.listener): receives one row or the error.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {

    public abstract void done(T result, BmobException e);
}
