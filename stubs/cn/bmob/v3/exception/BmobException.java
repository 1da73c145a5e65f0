// Stand-in for Bmob's BmobException (cn.bmob.v3.exception): the error a request reports.
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
