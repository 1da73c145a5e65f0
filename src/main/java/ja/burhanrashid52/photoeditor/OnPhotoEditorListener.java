package ja.burhanrashid52.photoeditor;

import android.view.View;

import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.weather.WeatherImp;

/**
 * <p>Callback listener all onPhotoEditor SDK main tools</p>
 */

public interface OnPhotoEditorListener {

    /**
     * If any change occurs in sticker,text,emoji in #{@link PhotoEditorView}
     *
     * @param viewType type of view change (view)
     */
    void onStartViewChangeListener(ViewType viewType);

    /**
     * If any change occurs in sticker,text,emoji in #{@link PhotoEditorView}
     *
     * @param viewType type of view change (view)
     */
    void onStopViewChangeListener(ViewType viewType);

    /**
     * If a new View is added to #{@link PhotoEditorView}
     *
     * @param viewType           type of view add (view)
     * @param numberOfAddedViews number of view added to parent
     */
    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    /**
     * If a  View is removed to #{@link PhotoEditorView}
     *
     * @param numberOfAddedViews number of view added to parent
     */
    void onRemoveViewListener(int numberOfAddedViews);

    /**
     * Called on a double tap on a date view, passing the view and its template.
     */
    void onDateDoubleTap(View view, DateImp date);

    /**
     * Called on a double tap on a weather view, passing the template so its text, color and style
     * can be edited.
     */
    void onWeatherDoubleTap(View view, WeatherImp weatherImp);

    /**
     * Called on a text edit, passing the root view and the edit details.
     */
    void onEditTextChangeListener(View rootView, EditInfo text);

}
