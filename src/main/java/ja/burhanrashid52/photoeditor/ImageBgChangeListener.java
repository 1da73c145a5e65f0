/*
 * Single-method callback that hands a URL string to imageChange.
 */
package ja.burhanrashid52.photoeditor;

public interface ImageBgChangeListener {
    void imageChange(String url);
}
