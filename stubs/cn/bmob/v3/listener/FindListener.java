// Stand-in for Bmob's FindListener (cn.bmob.v3.listener): receives a query's rows or its error.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class FindListener<T> {

    public abstract void done(List<T> list, BmobException e);
}
