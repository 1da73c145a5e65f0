/*
 * Lets the user fill a poster template with their own photos. The intent supplies a cover URL, a
 * list of LayerInfo regions and a photo count, and onCreate asks for photo permission and opens a
 * picker that must return exactly that many images. After picking, a worker thread loads the cover
 * and each photo through Glide, fits the cover to the screen, and builds one Layer per LayerInfo
 * from four scaled corner points. It then signals a main-thread Handler that sizes PosterView and
 * hands it the Model. Tapping a layer shows a strip of color-matrix filters, and save writes the
 * rendered result to the public album.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.bean.LayerInfo;
import com.seldano.tupianbianjichuli.ui.view.poster.ColorFilter;
import com.seldano.tupianbianjichuli.ui.view.poster.FiltersAdapter;
import com.seldano.tupianbianjichuli.ui.view.poster.Layer;
import com.seldano.tupianbianjichuli.ui.view.poster.Model;
import com.seldano.tupianbianjichuli.ui.view.poster.OnLayerSelectListener;
import com.seldano.tupianbianjichuli.ui.view.poster.PosterView;
import com.seldano.tupianbianjichuli.utlis.FileManager;
import com.seldano.tupianbianjichuli.utlis.GlideEngine;
import com.seldano.tupianbianjichuli.utlis.PhotoPermissionManager;
import com.seldano.tupianbianjichuli.utlis.Utils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PosterDetailActivity extends AppCompatActivity {
    public static final String DETAIL_URL = "detailUrl";
    public static final String LAYER_INFOS = "layerInfos";
    public static final String PHOTO_NUMBER = "photonumber";
    public static final int PUZZLE_REQUEST = 1002;
    private static final String TAG = "PosterDetailActivity";
    public static final String THUMB_URL = "thumbUrl";
    public static final String VIP = "vip";
    Bitmap cover;
    private int coverHeight;
    /**
     * Ratio from cover pixels to on-screen pixels. Every LayerInfo point is multiplied by it so
     * the regions line up with the drawn cover.
     */
    private float coverScale;
    private int coverWidth;
    private String coverdetailUrl;
    private FiltersAdapter filtersAdapter;
    private boolean isVip;
    private ArrayList<LayerInfo> layerInfos;
    /**
     * Tallest the cover may be drawn: screen height minus 100 dp, set in onCreate.
     */
    private int maxHeight;
    View menu;
    private PosterView posterView;
    private RecyclerView recyclerView;
    RequestManager requestManager;
    Resources resources;
    private int screenHeight;
    private int screenWidth;
    /**
     * The layer whose filter menu is open, or null; filter picks apply only to it.
     */
    private Layer selectdLayer;
    /**
     * Picked file paths in picker order. Entry i fills layerInfos entry i, so there must be at
     * least as many paths as layer infos.
     */
    private List<String> pathLists = new ArrayList<>();
    List<Layer> layers = new ArrayList<>();
    private List<float[]> filters = new ArrayList<>();
    private int photoNumber = 0;
    /**
     * Runs on a plain Thread started after picking, because getBitmapFromURL blocks. It writes
     * cover, coverScale, coverWidth, coverHeight and layers, then signals handler, which reads
     * them on the main thread.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            PosterDetailActivity.this.cover = PosterDetailActivity.this.getBitmapFromURL(PosterDetailActivity.this.coverdetailUrl);
            if (PosterDetailActivity.this.cover == null) {
                PosterDetailActivity.this.runOnUiThread(PosterDetailActivity.this.loadFailed);
                return;
            }
            // Example: coverWidth 900 px and a cover 1800 px wide and 3600 tall give coverScale
            // 0.5 and coverHeight 1800.
            PosterDetailActivity.this.coverScale = (1.0f * PosterDetailActivity.this.coverWidth) / PosterDetailActivity.this.cover.getWidth();
            PosterDetailActivity.this.coverHeight = (int) (PosterDetailActivity.this.cover.getHeight() * PosterDetailActivity.this.coverScale);
            // Shrink the cover width step by step until its scaled height fits the screen
            int attempt = 2;
            // Each try recomputes the width from the full screen width minus attempt*60 dp (120,
            // 180, 240, 300, then 360 dp), not from the previous width. After the fifth try the
            // loop stops even if the height still exceeds maxHeight.
            while (attempt < 7 && PosterDetailActivity.this.coverHeight > PosterDetailActivity.this.maxHeight) {
                Log.d(PosterDetailActivity.TAG, "校对次数:" + (attempt - 1));
                PosterDetailActivity.this.coverWidth = PosterDetailActivity.this.screenWidth - Utils.dip2px(PosterDetailActivity.this, attempt * 60);
                PosterDetailActivity.this.coverScale = (PosterDetailActivity.this.coverWidth * 1.0f) / PosterDetailActivity.this.cover.getWidth();
                PosterDetailActivity.this.coverHeight = (int) (PosterDetailActivity.this.cover.getHeight() * PosterDetailActivity.this.coverScale);
                attempt++;
            }
            Iterator<LayerInfo> iterator = PosterDetailActivity.this.layerInfos.iterator();
            int layerIndex = 0;
            while (iterator.hasNext()) {
                LayerInfo layerInfo = iterator.next();
                // If any photo fails to load, the screen ends through loadFailed and handler is
                // never signalled.
                Bitmap photo = PosterDetailActivity.this.getBitmapFromURL(PosterDetailActivity.this.pathLists.get(layerIndex));
                if (photo == null) {
                    PosterDetailActivity.this.runOnUiThread(PosterDetailActivity.this.loadFailed);
                    return;
                }
                // Each LayerInfo must hold at least four points. Points 0 to 3 are scaled by
                // coverScale and marked in order on a Layer built from the photo and its rotation
                // degree.
                PosterDetailActivity.this.layers.add(new Layer(photo, layerInfo.getDegree()).markPoint(layerInfo.getPoints().get(0).getX() * PosterDetailActivity.this.coverScale, layerInfo.getPoints().get(0).getY() * PosterDetailActivity.this.coverScale).markPoint(layerInfo.getPoints().get(1).getX() * PosterDetailActivity.this.coverScale, layerInfo.getPoints().get(1).getY() * PosterDetailActivity.this.coverScale).markPoint(layerInfo.getPoints().get(2).getX() * PosterDetailActivity.this.coverScale, layerInfo.getPoints().get(2).getY() * PosterDetailActivity.this.coverScale).markPoint(layerInfo.getPoints().get(3).getX() * PosterDetailActivity.this.coverScale, layerInfo.getPoints().get(3).getY() * PosterDetailActivity.this.coverScale).build());
                layerIndex++;
            }
            // The message content is not read; any message makes handler apply the loaded state.
            PosterDetailActivity.this.handler.sendEmptyMessage(0);
        }
    };
    /**
     * A cover or photo that fails to load ends the screen with a message.
     */
    Runnable loadFailed = new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast(PosterDetailActivity.this, PosterDetailActivity.this.getString(R.string.loading_error));
            PosterDetailActivity.this.finish();
        }
    };
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so handleMessage runs there and may touch posterView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(PosterDetailActivity.TAG, "coverHeight:" + PosterDetailActivity.this.coverHeight);
            Log.d(PosterDetailActivity.TAG, "coverWidth:" + PosterDetailActivity.this.coverWidth);
            ViewGroup.LayoutParams params = PosterDetailActivity.this.posterView.getLayoutParams();
            // Sizes the view to the fitted cover so the scaled layer points match its pixels.
            params.width = PosterDetailActivity.this.coverWidth;
            params.height = PosterDetailActivity.this.coverHeight;
            PosterDetailActivity.this.posterView.setLayoutParams(params);
            PosterDetailActivity.this.posterView.setModel(new Model(PosterDetailActivity.this.cover, PosterDetailActivity.this.layers));
            // From here on, layer taps reach onLayerSelectListener, which drives selectdLayer and
            // the filter menu.
            PosterDetailActivity.this.posterView.getModelView().setOnLayerSelectListener(PosterDetailActivity.this.onLayerSelectListener);
            super.handleMessage(msg);
        }
    };
    FiltersAdapter.OnItemSelectListener onItemSelectListener = new FiltersAdapter.OnItemSelectListener() {
        @Override
        public void selected(float[] colorMatrix) {
            if (PosterDetailActivity.this.selectdLayer != null) {
                // A null matrix clears the layer's filter instead of applying one; either way
                // invalidate redraws the poster.
                if (colorMatrix != null) {
                    Log.i(PosterDetailActivity.TAG, "onItemSelectListener");
                    // The filtered bitmap is built from the layer's getLayer() bitmap and stored
                    // through setFilterLayer.
                    Bitmap bm = ColorFilter.setColorMatrix(PosterDetailActivity.this.selectdLayer.getLayer(), colorMatrix, false);
                    PosterDetailActivity.this.selectdLayer.setFilterLayer(bm);
                    PosterDetailActivity.this.posterView.getModelView().invalidate();
                    return;
                }
                PosterDetailActivity.this.selectdLayer.clearFilter();
                PosterDetailActivity.this.posterView.getModelView().invalidate();
            }
        }
    };
    OnLayerSelectListener onLayerSelectListener = new OnLayerSelectListener() {
        @Override
        public void onSelected(Layer layer) {
            Log.d(PosterDetailActivity.TAG, "onSelected");
            PosterDetailActivity.this.selectdLayer = layer;
            PosterDetailActivity.this.posterView.showMenu(layer);
        }

        @Override
        public void dismiss(Layer layer) {
            // Only the currently selected layer may close the menu, so a late dismiss for an
            // earlier layer does not hide the menu opened for a newer one.
            if (PosterDetailActivity.this.selectdLayer == layer) {
                PosterDetailActivity.this.selectdLayer = null;
                PosterDetailActivity.this.posterView.dissMenu();
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_poster_detail);
        this.screenHeight = Utils.getScreenHeight(this);
        this.screenWidth = Utils.getScreenWidth(this);
        // Starts with a 60 dp total margin; runnable narrows this further if the cover is too
        // tall.
        this.coverWidth = this.screenWidth - Utils.dip2px(this, 60.0f);
        this.maxHeight = this.screenHeight - Utils.dip2px(this, 100.0f);
        // Reads the extras and starts the permission check and picker; the picked photos arrive
        // later in a callback.
        initData();
        // A missing or zero photo count closes the screen, since the picker needs a fixed count.
        if (this.photoNumber == 0) {
            Toast.makeText(this, "初始化问题", Toast.LENGTH_SHORT).show();
            finish();
        }
        this.resources = getResources();
        this.requestManager = Glide.with(this);
        this.posterView = findViewById(R.id.posterview);
        // Inflated once with no parent and handed to posterView, which shows it through showMenu
        // for the selected layer.
        this.menu = getLayoutInflater().inflate(R.layout.filter_menu, null);
        this.recyclerView = this.menu.findViewById(R.id.recyclerView);
        // The filter strip scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The filter list must be filled before FiltersAdapter is built on it.
        inItFilters();
        this.filtersAdapter = new FiltersAdapter(this.requestManager, getLayoutInflater(), this.filters);
        this.filtersAdapter.setOnItemSelectListener(this.onItemSelectListener);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.filtersAdapter);
        // The filter menu is half the screen width wide and 50 dp tall.
        this.posterView.addMenuInit(this.menu, Utils.getScreenWidth(getApplicationContext()) / 2, Utils.dpToPx(getApplicationContext(), 50.0f));
        initBackClick();
        initSaveClick();
    }

    private void initSaveClick() {
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null Uri from the save means it failed: the screen stays and says so.
                final Uri uri = FileManager.saveToPublicAlbum(PosterDetailActivity.this.posterView.getResult());
                if (uri == null) {
                    Toast.makeText(PosterDetailActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                PosterDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes any wait dialog, then opens SaveSuccessActivity with the saved
                        // Uri as the "image_path" extra.
                        WaitDialog.dismiss();
                        Intent intent = new Intent(PosterDetailActivity.this, SaveSuccessActivity.class);
                        intent.putExtra("image_path", uri);
                        PosterDetailActivity.this.startActivity(intent);
                    }
                });
            }
        });
    }

    private void initBackClick() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PosterDetailActivity.this.finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // The caller must supply each key; getIntExtra falls back to 0 and getBooleanExtra to
        // false.
        this.layerInfos = intent.getParcelableArrayListExtra(LAYER_INFOS);
        this.coverdetailUrl = intent.getStringExtra(DETAIL_URL);
        this.photoNumber = intent.getIntExtra(PHOTO_NUMBER, 0);
        this.isVip = intent.getBooleanExtra(VIP, false);
        toSelectPhoto();
    }

    private void toSelectPhoto() {
        PhotoPermissionManager.with(this).check(new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Min and max are both photoNumber, so the picker returns only once exactly that
                // many images are chosen; the camera entry is hidden.
                PictureSelector.create(PosterDetailActivity.this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(PosterDetailActivity.this.photoNumber).setMinSelectNum(PosterDetailActivity.this.photoNumber).isDisplayCamera(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            // Real file paths are kept so Glide can load them later on the worker
                            // thread.
                            PosterDetailActivity.this.pathLists.add(localMedia.getRealPath());
                        }
                        // Loading starts only after the picker returns, on a new thread, so the
                        // main thread never waits on Glide.
                        new Thread(PosterDetailActivity.this.runnable).start();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker leaves no photos for the layers, so the screen
                        // closes with a message.
                        ToastUtils.showToast(PosterDetailActivity.this, PosterDetailActivity.this.getString(R.string.no_image_select));
                        PosterDetailActivity.this.finish();
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.showToast(PosterDetailActivity.this, PosterDetailActivity.this.getString(R.string.permission_denied));
                PosterDetailActivity.this.finish();
            }

            @Override
            public void onPermanentDenial() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode);
        // Forwards the system result so PhotoPermissionManager can call the matching callback in
        // toSelectPhoto.
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    private void inItFilters() {
        // The order of these adds is the order of the filter strip.
        this.filters.add(ColorFilter.colormatrix_heibai);
        this.filters.add(ColorFilter.colormatrix_fugu);
        this.filters.add(ColorFilter.colormatrix_gete);
        this.filters.add(ColorFilter.colormatrix_chuan_tong);
        this.filters.add(ColorFilter.colormatrix_danya);
        this.filters.add(ColorFilter.colormatrix_guangyun);
        this.filters.add(ColorFilter.colormatrix_fanse);
        this.filters.add(ColorFilter.colormatrix_hepian);
        this.filters.add(ColorFilter.colormatrix_huajiu);
        this.filters.add(ColorFilter.colormatrix_jiao_pian);
        this.filters.add(ColorFilter.colormatrix_landiao);
        this.filters.add(ColorFilter.colormatrix_langman);
        this.filters.add(ColorFilter.colormatrix_ruise);
        this.filters.add(ColorFilter.colormatrix_menghuan);
        this.filters.add(ColorFilter.colormatrix_qingning);
        this.filters.add(ColorFilter.colormatrix_yese);
    }

    /**
     * Blocks the calling thread until Glide delivers the bitmap, so only runnable's worker thread
     * calls it. It returns null on a failed load or an interrupt, and runnable turns that null
     * into loadFailed.
     */
    private Bitmap getBitmapFromURL(String url) {
        FutureTarget<Bitmap> submit = Glide.with(this).asBitmap().load(url).submit();
        try {
            return submit.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
