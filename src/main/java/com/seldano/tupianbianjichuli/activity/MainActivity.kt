/*
 * Hosts the main tab screen. onCreate makes the status bar transparent, inflates the data-bound
 * layout and gives the binding this activity, so the layout can call the public click handlers.
 * Each handler opens one editing screen with an explicit intent. Permission results are passed on
 * to PhotoPermissionManager.
 */
package com.seldano.tupianbianjichuli.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.seldano.tupianbianjichuli.R
import com.seldano.tupianbianjichuli.databinding.ActivityMainTabBinding
import com.seldano.tupianbianjichuli.utlis.PhotoPermissionManager
import com.seldano.tupianbianjichuli.utlis.StatusBarUtils

/**
 * 主界面日志标签
 */
const val TAG = "MainActivity"

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so it must not be read before onCreate runs.
     */
    private lateinit var binding: ActivityMainTabBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab)
        // Layout click expressions reach the handler methods through this variable, so renaming a
        // handler also means changing the layout.
        binding.activity = this
        binding.lifecycleOwner = this
    }


    /**
     * 长图拼接
     */
    fun longImageSpliceClick() {
        startActivity(Intent(this, LongImageSpliceActivity::class.java))
    }

    /**
     * 文案拼图
     */
    fun captionSpliceClick() {
        startActivity(Intent(this, CaptionSplicingActivity::class.java))
    }

    /**
     * 自由拼图
     */
    fun freeSpliceClick() {
        startActivity(Intent(this,ZiYouPingDetailActivity::class.java))
    }
    /**
     * 海报
     */
    fun posterClick() {
        startActivity(Intent(this, PosterActivity::class.java))
    }



    /**
     * 人
     */
    fun personClick() {
        startActivity(Intent(this, PersonActivity::class.java))
    }

    /**
     * 抠图
     */
    fun coutoutClick() {
        startActivity(Intent(this, ImageCutActivity::class.java))
    }

    /**
     * 满屏切图
     */
    fun nineItemClick(isNeedMax: Boolean) {
        Log.d(TAG, "nineItemClick isNeedMax: $isNeedMax ")
        val intent = Intent(this, PuzzleActivity::class.java)
        // When false no extra is added, so the intent carries no "is_nine" key at all rather than
        // a false value.
        if (isNeedMax) {
            intent.putExtra("is_nine", true)
        }
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are passed on; the permission names are dropped.
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults)
    }

}
