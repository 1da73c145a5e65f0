/*
 * Builds a photo collage from up to nine gallery images placed into the areas of a PuzzleView
 * layout. The select button fills paths and calls initView, which picks a starting layout,
 * configures the view and bottom bar, and loads the images. Each image is compressed with Luban
 * and decoded with Glide. Unless is_nine is set, initView also fills a horizontal list of
 * alternative layouts whose clicks rebuild the view. The bottom bar edits the selected piece or
 * the corner radius, and saving renders the view and writes it on a worker thread before opening
 * SaveSuccessActivity.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.adapter.PuzzleAdapter;
import com.seldano.tupianbianjichuli.databinding.ActivityPuzzleBinding;
import com.seldano.tupianbianjichuli.layout.slant.SlantLayoutHelper;
import com.seldano.tupianbianjichuli.layout.straight.StraightLayoutHelper;
import com.seldano.tupianbianjichuli.ui.view.DegreeSeekBar;
import com.seldano.tupianbianjichuli.utlis.FileManager;
import com.seldano.tupianbianjichuli.utlis.FileUtil;
import com.seldano.tupianbianjichuli.utlis.GlideEngine;
import com.seldano.tupianbianjichuli.utlis.PhotoPermissionManager;
import com.seldano.tupianbianjichuli.utlis.PuzzleUtils;
import com.seldano.tupianbianjichuli.utlis.StatusBarUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PuzzleActivity extends AppCompatActivity {
    private static final String TAG = "PuzzleActivity";
    private ActivityPuzzleBinding binding;
    /**
     * Real paths of chosen images whose files exist, appended on each selection. initView,
     * loadBitmaps and initPuzzleItem read it, and an empty list blocks saving.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Read from the is_nine extra; when true the picker demands exactly nine images and the layout
     * list stays hidden.
     */
    private boolean isNine = false;
    /**
     * Current layout; its area count caps how many images loadBitmaps decodes and decides whether
     * pieces are repeated.
     */
    private PuzzleLayout puzzleLayout;
    /**
     * Set to true once any piece is selected and never cleared in this class, so replace and
     * rotate are refused only until the first selection.
     */
    private boolean isPuzzleSelect = false;
    private PuzzleAdapter puzzleAdapter;
    /**
     * Last degree value from the round dialog, starting at 0, so reopening the dialog puts the
     * seek bar back where the user left it.
     */
    private int seekBarProgress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarTextColor(this, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_puzzle);
        binding.topBar.title.setText(R.string.puzzle);
        initData();
        initBackClick();
        initSaveClick();
        initSelectImageClick();
    }

    private void initSelectImageClick() {
        binding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only from the granted callback, which may arrive later through
                // onRequestPermissionsResult rather than immediately.
                PhotoPermissionManager.with(PuzzleActivity.this).check(new PhotoPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        PictureSelectionModel select = PictureSelector.create(PuzzleActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isDisplayCamera(false);
                        // With is_nine the minimum equals the maximum of nine, so exactly nine
                        // images must be picked.
                        if (isNine) {
                            select.setMinSelectNum(9);
                        }
                        select
                                .setMaxSelectNum(9)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The select button is hidden as soon as a result arrives,
                                        // so this picker is reached only once per activity.
                                        binding.selectImage.setVisibility(View.GONE);
                                        for (LocalMedia localMedia : result) {
                                            Log.d(TAG, "onResult localMedia: " + localMedia.getRealPath());
                                            // Paths whose file is missing are dropped; if every
                                            // one is dropped, paths stays empty and initView
                                            // finishes the activity.
                                            if (new File(localMedia.getRealPath()).exists()) {
                                                paths.add(localMedia.getRealPath());
                                            }
                                        }
                                        initView();
                                    }

                                    // Cancelling leaves paths empty and the select button visible,
                                    // so the user can try again.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showToast(PuzzleActivity.this, getString(R.string.permission_denied));
                    }

                    @Override
                    public void onPermanentDenial() {

                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode);
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Renders the puzzle view at its current size into an ARGB_8888 bitmap on the calling thread.
     * clearHandling runs first so the current touch handling state is not carried into the
     * drawing. A view that has not been laid out has zero size, which makes Bitmap.createBitmap
     * throw.
     */
    public Bitmap createBitmap() {
        binding.puzzleView.clearHandling();
        binding.puzzleView.postInvalidate();
        Bitmap bitmap = Bitmap.createBitmap(binding.puzzleView.getWidth(), binding.puzzleView
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.puzzleView.draw(canvas);
        return bitmap;
    }


    private void initSaveClick() {
        binding.topBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paths.isEmpty()) {
                    Toast.makeText(PuzzleActivity.this, getString(R.string.no_image_selected), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both branches below dismiss this dialog, so it never stays up after a save
                // attempt ends.
                WaitDialog.show(R.string.photo_saving);
                // The view is drawn on the UI thread; saving runs on a worker thread. Only the
                // dismiss and the navigation go back to the UI thread.
                Bitmap bitmap = createBitmap();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A null uri is the only failure signal checked; on success it is passed
                        // as a Parcelable extra that SaveSuccessActivity reads under PATH_KEY.
                        Uri uri = FileManager.saveToPublicAlbum(bitmap);
                        if (uri != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();
                                    Intent intent = new Intent(PuzzleActivity.this, SaveSuccessActivity.class);
                                    intent.putExtra(SaveSuccessActivity.PATH_KEY,uri);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // 保存失败时也要停止进度条
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();
                                }
                            });
                        }
                    }
                }).start();

            }
        });
    }

    /**
     * Builds the editor once images are chosen. With fewer than four paths the first argument to
     * getPuzzleLayout is 0, otherwise 1; for example 3 images give getPuzzleLayout(0, 3, 0) and 5
     * give getPuzzleLayout(1, 5, 0). initPuzzleView runs before loadBitmaps so the pieces go into
     * the layout just set.
     */
    private void initView() {
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        if (paths.size() < 4) {
            puzzleLayout = PuzzleUtils.getPuzzleLayout(0, paths.size(), 0);
        } else {
            puzzleLayout = PuzzleUtils.getPuzzleLayout(1, paths.size(), 0);
        }
        initPuzzleView();
        initBottom();
        loadBitmaps();
        // In nine-image mode the layout is fixed, so the list of alternatives is neither shown nor
        // built.
        if (isNine) {
            binding.puzzleList.setVisibility(View.GONE);
        } else {
            binding.puzzleList.setVisibility(View.VISIBLE);
            initPuzzleRecyler();
        }
    }

    /**
     * Configures the puzzle view for the current puzzleLayout and is called again whenever a list
     * item changes the layout. Divider and outer lines are not drawn, pieces get 10 px padding,
     * and the selection listener is what unlocks replace and rotate.
     */
    private void initPuzzleView() {
        binding.puzzleView.setPuzzleLayout(puzzleLayout);
        binding.puzzleView.setTouchEnable(true);
        binding.puzzleView.setNeedDrawLine(false);
        binding.puzzleView.setNeedDrawOuterLine(false);
        binding.puzzleView.setLineSize(4);
        binding.puzzleView.setLineColor(Color.BLACK);
        binding.puzzleView.setSelectedLineColor(getResources().getColor(R.color.red_other));
        binding.puzzleView.setHandleBarColor(Color.RED);
        binding.puzzleView.setAnimateDuration(300);
        binding.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                isPuzzleSelect = true;
            }
        });
        binding.puzzleView.setPiecePadding(10);

    }

    /**
     * Creates the adapter before initPuzzleItem, which fills it and attaches its click listener.
     */
    private void initPuzzleRecyler() {
        puzzleAdapter = new PuzzleAdapter();
        binding.puzzleList.setAdapter(puzzleAdapter);
        binding.puzzleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.puzzleList.setHasFixedSize(true);
        initPuzzleItem();
    }


    /**
     * Offers layouts matching the image count. For one to three images the slant themes are listed
     * first, followed by the straight themes. For four or more only straight themes are offered.
     * An empty paths list logs and leaves the adapter empty.
     */
    private void initPuzzleItem() {
        if (paths == null || paths.size() < 1) {
            Log.d(TAG, "image size is null or size is 0");
            return;
        }
        List<PuzzleLayout> data;
        switch (paths.size()) {
            case 1:
            case 2:
            case 3:
                data = SlantLayoutHelper.getAllThemeLayout(paths.size());
                data.addAll(StraightLayoutHelper.getAllThemeLayout(paths.size()));
                break;
            default:
                data = StraightLayoutHelper.getAllThemeLayout(paths.size());
        }
        puzzleAdapter.refreshData(data, null);
        puzzleAdapter.setOnItemClickListener(new PuzzleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PuzzleLayout puzzleLayout, int position) {
                // Picking a layout stores it, reconfigures the view and runs loadBitmaps again,
                // which recompresses and decodes every path for the new layout.
                PuzzleActivity.this.puzzleLayout = puzzleLayout;
                initPuzzleView();
                loadBitmaps();
            }
        });

    }

    private void initData() {
        isNine = getIntent().getBooleanExtra("is_nine", false);
    }

    private void initBackClick() {
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Tags each bottom-bar child with its index and gives it one shared click handler. The handler
     * colours the clicked child with colorPrimary and the rest with second_title, then dispatches
     * on the tag. The cast requires every child of the bar to be a TextView.
     */
    private void initBottom() {
        for (int i = 0; i < binding.bottom.getChildCount(); i++) {
            binding.bottom.getChildAt(i).setTag(i);
            binding.bottom.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < binding.bottom.getChildCount(); j++) {
                        TextView itemTv = (TextView) binding.bottom.getChildAt(j);
                        if (v == itemTv) {
                            itemTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            itemTv.setTextColor(getResources().getColor(R.color.second_title));
                        }
                    }
                    int position = (Integer) v.getTag();
                    Log.d(TAG, "clickPosition:" + position);
                    // Tag 0 replaces the selected piece, 1 rotates it, 2 has no action and 3 opens
                    // the corner radius dialog.
                    switch (position) {
                        case 0:
                            if (!isPuzzleSelect) {
                                Toast.makeText(PuzzleActivity.this, R.string.puzzle_select_toast, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only one image can be picked here, and it replaces the currently
                            // selected piece.
                            PictureSelector.create(PuzzleActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setMaxSelectNum(1)
                                    .isDisplayCamera(false)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            if (result == null || result.isEmpty()) {
                                                Toast.makeText(PuzzleActivity.this, R.string.no_image_select, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            LocalMedia localMedia = result.get(0);
                                            String path = localMedia.getRealPath();
                                            SimpleTarget<Bitmap> imageSimpleTarget = new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    // The picked image is decoded by Glide directly,
                                                    // without the Luban compression used in loadBitmaps.
                                                    binding.puzzleView.replace(resource);
                                                }
                                            };
                                            Glide.with(PuzzleActivity.this).asBitmap().load(path).into(imageSimpleTarget);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                            break;
                        case 1:
                            if (!isPuzzleSelect) {
                                Toast.makeText(PuzzleActivity.this, R.string.puzzle_select_toast, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Each tap adds another 90 degrees to the selected piece's rotation.
                            binding.puzzleView.rotate(90);
                            break;
                        case 2:
                            break;
                        case 3:
                            showRoundDialog();
                            break;


                    }
                }
            });
        }
    }

    /**
     * Shows a bottom sheet whose layout must contain degree_seek_bar. The seek bar is looked up
     * after show(), starts at seekBarProgress and is limited to 0–90. Each scroll step stores the
     * value and applies it immediately as the piece corner radian.
     */
    void showRoundDialog() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_round))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                    }
                })
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .create();
        dialog.show();
        DegreeSeekBar degreeSeekBar = (DegreeSeekBar) dialog.findViewById(R.id.degree_seek_bar);
        degreeSeekBar.setCurrentDegrees(seekBarProgress);
        degreeSeekBar.setDegreeRange(0, 90);
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(int degrees) {
                seekBarProgress = degrees;
                binding.puzzleView.setPieceRadian(degrees);
            }

            @Override
            public void onScrollEnd() {

            }
        });
    }

    /**
     * Compresses and decodes min(paths.size(), area count) images, each asynchronously, and adds
     * them to the view only once all have arrived. Pieces are collected in the order the loads
     * finish, which need not match the order of paths.
     */
    private void loadBitmaps() {
        List<Bitmap> pieces = new ArrayList<>();
        // For example, 12 paths in a 9-area layout give count 9, and 2 paths in a 4-area layout
        // give count 2.
        final int count = paths.size() > puzzleLayout.getAreaCount() ? puzzleLayout.getAreaCount() : paths.size();
        for (int i = 0; i < count; i++) {
            Luban.with(PuzzleActivity.this)
                    .load(paths.get(i))
                    .ignoreBy(2048)
                    .setTargetDir(FileUtil.getCacheStoragePath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(
                                    ".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.d(TAG, "path=" + file.getAbsolutePath());
                            SimpleTarget<Bitmap> imageSimpleTarget = new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    pieces.add(resource);
                                    // Pieces are added only when the last decode lands; if any
                                    // compression fails, count is never reached and no piece is
                                    // added.
                                    if (pieces.size() == count) {
                                        // fewer images than areas: repeat them to fill every area
                                        if (paths.size() < puzzleLayout.getAreaCount()) {
                                            // Repeats pieces round-robin; for 2 pieces and 4
                                            // areas, a % 2 adds pieces 0, 1, 0, 1.
                                            for (int a = 0; a < puzzleLayout.getAreaCount(); a++) {
                                                binding.puzzleView.addPiece(pieces.get(a % count));
                                            }
                                        } else {
                                            binding.puzzleView.addPieces(pieces);
                                        }
                                    }
                                }
                            };
                            Glide.with(PuzzleActivity.this).asBitmap().load(file).into(imageSimpleTarget);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a toast is shown; the failed image is not retried.
                            Toast.makeText(PuzzleActivity.this, R.string.loading_error, Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
        }
    }


}
