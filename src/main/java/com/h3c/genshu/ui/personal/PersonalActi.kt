/*
 * Shows and edits the user's profile. initUI fills the list through the injected PersonalAdapter,
 * sends row taps to an edit dialog and avatar taps to a picture pick, then asks PersonalViewModel
 * to load the user info. Edits and the picked picture go to the view model. It answers through
 * notifyListItemChanged, updateAvatar, logout and the message and loading overrides. Logging out
 * clears the saved preferences before returning to login.
 */
package com.h3c.genshu.ui.personal

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.data.model.PersonalItem
import com.h3c.genshu.data.pref.PrefHelper
import com.h3c.genshu.databinding.ActiPersonalBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.fb.FbActi
import com.h3c.genshu.utils.compressFile
import com.h3c.genshu.utils.dialog.showEditDialog
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.setImageUrl
import com.h3c.genshu.utils.smaller
import com.h3c.genshu.utils.uploadPic
import com.zhihu.matisse.Matisse
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import javax.inject.Inject

class PersonalActi : BaseActivity<ActiPersonalBinding, PersonalViewModel>(), PersonalNavigator {

    @Inject
    lateinit var adapter: PersonalAdapter

    @Inject
    lateinit var prefHelper: PrefHelper

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.acti_personal

    override fun initUI() {
        vm.setNavigator(this)
        // The adapter goes in before the rows arrive: the binding hands the rows to it.
        findViewById<RecyclerView>(R.id.personal_list).run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = this@PersonalActi.adapter
        }
        adapter.setOnItemClickListener(object : OnItemClickListener<PersonalItem> {
            override fun onItemClicked(pos: Int, item: PersonalItem) {
                // Only the rows showing the arrow can be edited.
                if (item.visible) {
                    // updateUserInfo maps the row's position back to a field, so the rows must
                    // keep the order the view model built them in.
                    showEditDialog(hint = "请输入${item.key}", content = item.value, canBeEmpty = false) {
                        vm.updateUserInfo(pos, it)
                    }
                }
            }
        })
        findViewById<CircleImageView>(R.id.avatar).setOnClickListener { uploadPic() }
        vm.fetchUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled pick, is ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == FbActi.REQUEST_CODE_CHOOSE && data != null) {
            val list = Matisse.obtainPathResult(data)
            // Only the first picked path is used. It is shrunk with smaller and then compressed
            // before it is uploaded.
            if (!list.isListEmpty()) {
                vm.updateAvatar(applicationContext.compressFile(File(list[0]).smaller(this)))
            }
        }
    }

    override fun notifyListItemChanged(pos: Int) {
        // Redraws only the edited row; pos is the same index the view model wrote to.
        adapter.notifyItemChanged(pos)
    }

    override fun updateAvatar(avatarUrl: String) {
        findViewById<CircleImageView>(R.id.avatar).setImageUrl(avatarUrl)
    }

    override fun logout() {
        // Saved preferences are cleared before login opens, after the view model has already
        // deleted the stored user.
        prefHelper.clearSp()
        goToLoginView()
    }

    override fun go2LoginView(invalidToken: Boolean) = goToLoginView(invalidToken)

    override fun showLoading(isLoading: Boolean): Unit? =
        if (isLoading) showLoading() else hideLoading()

    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? {
        showToast(msgResId)
        return Unit
    }

    override fun showError(t: Throwable): Unit? {
        showThrowable(t)
        return Unit
    }
}
