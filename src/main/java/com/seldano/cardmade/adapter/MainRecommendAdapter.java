/*
 * Pages poster thumbnails in a ViewPager; tapping a page checks storage permission and then opens
 * CutoutActivity. instantiateItem inflates each page, adds it to the container and returns the
 * view itself as the page key. isViewFromObject matches that key by identity and destroyItem
 * removes the same view. The CardAdapter methods return fixed values.
 */
package com.seldano.cardmade.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.activity.CutoutActivity;
import com.seldano.cardmade.bean.PosterInfo;
import com.seldano.cardmade.poster.Utils;

import java.util.ArrayList;

public class MainRecommendAdapter  extends PagerAdapter implements CardAdapter {
  private Activity context;
  private ArrayList<PosterInfo> infos;
  private RequestOptions options ;
  private float mBaseElevation;

  public MainRecommendAdapter(Activity context, ArrayList<PosterInfo> list) {
    this.context = context;
    this.infos= list;
    // The placeholder color shows while Glide loads, and centerCrop fills the image view.
    options = new RequestOptions()
        .placeholder(R.color.wh)
        .centerCrop();


  }


  @Override
  public int getCount() {
    return infos.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public float getBaseElevation() {
    // Every card reports a base elevation of zero, whatever mBaseElevation holds.
    return 0;
  }

  @Override
  public CardView getCardViewAt(int position) {
    return null;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Inflated with attachToRoot false and then added explicitly, so the view returned as the page
    // key is the one in the container.
    View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_main_recommend, container, false);
    container.addView(view);
    CardView cardView = (CardView) view.findViewById(R.id.cardView);

    ImageView imageView = (ImageView) view.findViewById(R.id.template_image);
    Glide.with(context).load(infos.get(position).getThumbUrl().getUrl()).apply(options).into(imageView);
    imageView.setTag(position);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The request fires only when both read and write storage are missing; the tap then ends
        // with a toast, and the user must tap again after granting.
        if (!Utils.isHasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            && !Utils.isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          ActivityCompat.requestPermissions(
              context,
              PERMISSIONS_STORAGE,
              REQUEST_EXTERNAL_STORAGE);
          Toast.makeText(context, R.string.storage_permission, Toast.LENGTH_SHORT).show();
          return;
        }

        int clickPosition = (int) v.getTag();
        PosterInfo posterInfo = infos.get(clickPosition);
        // CutoutActivity is started with no extras.
        Intent intent = new Intent(context, CutoutActivity.class);
        context.startActivity(intent);

      }
    });
    return view;
  }

  /**
   * Passed to requestPermissions; the hosting Activity's permission result callback receives it
   * back.
   */
  private static final int REQUEST_EXTERNAL_STORAGE = 1;
  private static String[] PERMISSIONS_STORAGE = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the page view that instantiateItem returned for this position.
    container.removeView((View) object);
  }
}
