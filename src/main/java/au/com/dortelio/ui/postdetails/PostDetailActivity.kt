/*
 * Shows one post with its comments and a comment box, and sets a result for the screen that opened
 * it. setupViews reads the post id from the launching intent, wires the input and buttons, then
 * calls loadPost, which asks PostDetailViewModel to submit the post and starts two coroutines in
 * that view model's scope. setupObservers turns the view models' flows into LiveData tied to this
 * activity: post updates rebind the header view, comment lists feed a FeedAdapter, and a liked or
 * sent comment calls loadPost again. Post actions from the header go through PostViewModel, whose
 * result flows all rebind the header.
 */
package au.com.dortelio.ui.postdetails

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.adapter.FeedAdapter
import au.com.dortelio.R
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.postview.PostViewModel
import app.post.PostListener
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PostDetailBinding
import app.ui.helper.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listeners.ItemActionListener
import navigation.Navigator
import app.library.ActivityCallback
import app.postdetail.PostDetailCallback
import app.postdetail.PostDetailClickListener
import state.UiState
import app.postdetail.PostDetailSubmitCollector
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity

/**
 * Hilt injects this activity; it receives comment-row actions as ItemActionListener and header
 * actions as PostListener.
 */
@AndroidEntryPoint
class PostDetailActivity : Hilt_PostDetailActivity<PostDetailBinding>(),
    ItemActionListener,
    PostListener {

    companion object {
        /**
         * Both the starting value of mediaPosition and the zero-likes test in onPostAction.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in setupViews; sendComment checks it is initialized, while loadPost and the other
     * handlers assume it was.
     */
    lateinit var postId: String
    /**
     * Set only by the post observer, so it stays uninitialized until the first post arrives.
     */
    lateinit var post: PostModel
    /**
     * Null until the first comments emission, which creates the adapter once and attaches it to
     * the list.
     */
    @JvmField var commentListener: FeedAdapter? = null
    /**
     * Set by onOpenUrl and cleared in onResume, so exactly one reload follows a return from a
     * link.
     */
    private var needsRefresh = false
    /**
     * Activity-scoped and created lazily on first access; the JvmName fixes the getter's name.
     */
    @get:JvmName("postDetailViewModel") private val postDetailViewModel by viewModels<PostDetailViewModel>()
    private val trackViewModel3 by viewModels<TrackViewModel>()
    @get:JvmName("postViewModel") private val postViewModel by viewModels<PostViewModel>()
    /**
     * When true, back opens the home screen instead of the default back handling.
     */
    private var openFromPush = false

    /**
     * Passed to addComment and replaced by a fresh list after a comment is sent; a non-empty list
     * lets a comment with empty text through.
     */
    @JvmField var mentionedUsers = ArrayList<UserModel>()
    /**
     * Registered as a property initializer, which places it before the activity starts, as
     * registerForActivityResult requires.
     */
    @JvmField val mediaLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            // The photos picked in the app's media picker go out as a comment, with the text typed.
            (it.data?.getSerializableExtra("intent_injury_media") as? List<*>)?.let { media -> getPostDetailViewModel().sendComment(postId, binding.detailsEdtMessage.text.toString().trim(), media) }
            // Runs whatever the picker returned, including a cancel with no data.
            loadPost()
        }

    override fun createBinding(): PostDetailBinding {
        return PostDetailBinding.inflate(layoutInflater)
    }

    @JvmField var mediaPosition = DEFAULT_FLAG

    override fun setupViews() {
        // Without the extra, nothing is wired and no load starts.
        postId = intent.getStringExtra("intent_post_media") ?: return
        openFromPush = intent.getBooleanExtra("intent_open_from_push", false)
        with(binding) {
            detailsRecyclerView.setSwipeMode(1)
            // Returning false leaves the editor action unconsumed after the comment is sent.
            detailsEdtMessage.setOnEditorActionListener { _, _, _ ->
                sendComment()
                false
            }
            postDetailRefresh.setOnRefreshListener {
                loadPost()
            }
            // Rows get dividers in the screen background colour, with none after the last row.
            val screenBg = R.color.screen_bg
            val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
            detailsRecyclerView.apply {
                setHasFixedSize(false)
                layoutManager = manager
                if (screenBg > 0) {
                    val decoration =
                        MaterialDividerItemDecoration(this@PostDetailActivity, null, manager.orientation)
                    decoration.dividerColor =
                        ContextCompat.getColor(this@PostDetailActivity, screenBg)
                    decoration.isLastItemDecorated = false
                    addItemDecoration(decoration)
                }
            }
            detailsBtnSend.setOnClickListener { sendComment() }
            postDetailImvRight.setOnClickListener { loadPost() }
            postDetailImvLeft.setOnClickListener { this@PostDetailActivity.returnResult() }
            // The app's media picker (PostDetailClickListener's picker mode); its photos come back to mediaLauncher.
            detailsLlMedia.setOnClickListener(PostDetailClickListener(this@PostDetailActivity, 3))
            // The tagged person's previous posts: the link shows once the post has related posts.
            entityText.setOnClickListener { v ->
                // The related posts may arrive before the post itself.
                if (!this@PostDetailActivity::post.isInitialized) return@setOnClickListener
                startActivity(Intent(this@PostDetailActivity, RelatedPostsActivity::class.java)
                    .putExtra("intent_tag_people", v.tag.toString()).putExtra("intent_upload_link_to", post.children))
            }
        }

        // The first load, made once the views and listeners are in place.
        loadPost()
    }

    /**
     * Hides both toolbar images, submits the post, then starts the comment load and the submit
     * collector. The three values are read once so both coroutines get the same arguments. They
     * run in the view model's scope, not the activity's, and each call starts new ones, so quick
     * repeated reloads (refresh, likes, sends) can run side by side.
     */
    fun loadPost() {
        binding.postDetailImvRight.visibility = View.GONE
        binding.postDetailImvLeft.visibility = View.GONE
        getPostDetailViewModel().submitPost(postId, false)
        val viewModel = getPostDetailViewModel()
        val id = postId
        val first = oi_2.J()
        val second = oi_2.Y()
        val third = oi_2.W()
        viewModel.viewModelScope.launch {
            viewModel.loadComments(first, second, third, id)
        }
        viewModel.viewModelScope.launch { PostDetailSubmitCollector(viewModel, first, second, third, id).invoke(this) }
    }

    /** The comment list's adapter, under the name the delete dialog uses. */
    val adapter: FeedAdapter get() = commentListener!!

    fun getPostViewModel(): PostViewModel {
        return postViewModel
    }

    fun getPostDetailViewModel(): PostDetailViewModel {
        return postDetailViewModel
    }

    /**
     * asLiveData with this activity as owner delivers only while it is at least started and drops
     * the observers on destroy.
     */
    override fun setupObservers() {
        getPostDetailViewModel().post.asLiveData().observe(this) { post ->
            this.post = post
            // Ends a pull-to-refresh once fresh post data arrives.
            binding.postDetailRefresh.isRefreshing = false
            binding.detailsPostView.bind(post, this)
        }
        getPostDetailViewModel().comments.asLiveData().observe(this) { comments ->
            val adapter = commentListener ?: FeedAdapter(this).also {
                commentListener = it
                binding.detailsRecyclerView.adapter = it
            }
            adapter.submitComments(comments)
        }
        // A liked comment reloads the whole post rather than updating one row.
        getPostDetailViewModel().likedComment.asLiveData().observe(this) {
            loadPost()
        }
        getPostDetailViewModel().sentComment.asLiveData().observe(this) {
            binding.detailsEdtMessage.setText("")
            mentionedUsers = ArrayList()
            loadPost()
        }
        getPostDetailViewModel().error.asLiveData().observe(this, ActivityCallback(this))
        getPostDetailViewModel().attachmentsState.asLiveData().observe(this, PostDetailCallback(this, 5))
        // A reload through submitPost (the collectors' after a comment's change: PostTextCall into
        // commentState) redraws the post and its comments; a comment's delete is told (mode 4).
        getPostDetailViewModel().commentState.asLiveData().observe(this) {
            // The cast throws if any other type is emitted; the loading view is hidden only when
            // the state carries data, yet showLoaded gets every state.
            if ((it as UiState).data != null) hideLoading()
            getPostDetailViewModel().showLoaded(it)
        }
        getPostDetailViewModel().isLoading.asLiveData().observe(this, PostDetailCallback(this, 4))
        // The five post-action results all rebind the header the same way.
        getPostViewModel().likedPost.asLiveData().observe(this) {
            binding.detailsPostView.bind(it, this)
        }
        getPostViewModel().trackedPost.asLiveData().observe(this) {
            binding.detailsPostView.bind(it, this)
        }
        getPostViewModel().hiddenPost.asLiveData().observe(this) {
            binding.detailsPostView.bind(it, this)
        }
        getPostViewModel().reportedPost.asLiveData().observe(this) {
            binding.detailsPostView.bind(it, this)
        }
        getPostViewModel().votedPost.asLiveData().observe(this) {
            binding.detailsPostView.bind(it, this)
        }
        // Results of fetchPostInfo from onPostAction arrive here.
        getPostViewModel().postInfo.asLiveData().observe(this) {
            Navigator.openUserList(this, null, it, null, null)
        }
    }

    fun returnResult() {
        // Copying the launching intent returns its other extras unchanged.
        val intent = Intent(this.intent)
        // The result is a copy of the launching intent, with the Int position replacing the post id
        // under this key: 0 normally, -1 after deletion.
        intent.putExtra("intent_post_media", mediaPosition)
        // Only records the result; the last call before finishing is what the caller receives.
        setResult(RESULT_OK, intent)
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        // INVISIBLE keeps the button's space in the toolbar layout.
        toolbarBinding.toolbarBtnRight.visibility = View.INVISIBLE
        toolbarBinding.toolbarBtnBack.setImageResource(R.drawable.ic_action_back)
    }

    override fun updateBackCallback(onBackPressedCallback: OnBackPressedCallback) {
        // Opened from a push there may be no screen behind this one, so back opens home and the
        // default handling is skipped.
        if (openFromPush) {
            Navigator.openHome(this)
            return
        }
        super.updateBackCallback(onBackPressedCallback)
    }

    override fun onItemAction(action: Int, view: View, item: Any?) {
        // Any item that is not a CommentModel, null included, throws here.
        val comment = item as CommentModel
        when (view.id) {
            R.id.item_home_btn_delete -> {
                // The delete runs only from the dialog's positive button.
                UiHelper.showConfirmDialog(
                    this,
                    getString(R.string.delete),
                    getString(R.string.msg_are_you_sure_want_to_delete),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    { _, _ ->
                        getPostDetailViewModel().deleteComment(postId, comment)
                    },
                    null,
                    false
                )
            }
            R.id.post_cmt_imv_like -> {
                val viewModel = getPostDetailViewModel()
                val id = postId
                // Likes straight through the repository; each emitted result goes to
                // onCommentLiked, whose likedComment output reloads through the observer above.
                viewModel.commentRepository.likeComment(
                    oi_2.J(),
                    oi_2.Y(),
                    oi_2.W(),
                    ub1.i.a0(),
                    comment.id
                )
                    .onEach { viewModel.onCommentLiked(id, it) }
                    .launchIn(viewModel.viewModelScope)
            }
            R.id.post_cmt_tv_like -> {
                // No likers means no list screen.
                if (comment.likeUsers.isEmpty()) return
                val items = ArrayList<UserModel>()
                for (user in comment.likeUsers)
                    // Only name and avatar are copied; userId is set to "-".
                    items.add(
                        UserModel().copy(
                            name = user.name,
                            avatar = user.avatar, userId = "-"
                        )
                    )
                Navigator.openUserList(this, null, null, items, null)
            }
        }
    }

    override fun onLike(post: PostModel) {
        getPostViewModel().likePost(post)
    }

    override fun onTrackOrInfo(post: PostModel) {
        getPostViewModel().trackPost(post)
    }

    override fun onPostAction(viewId: Int, post: PostModel, position: Int) {
        // Tracking goes to TrackViewModel with the post's id and tracks.
        if (viewId == R.id.track_post_event) {
            trackViewModel3.trackPost(post.id, post.tracks)
        } else if (viewId == R.id.view_post_btn_info) {
            // Without likes or goals the info screen opens directly; otherwise the details are loaded first
            if (post.likes == DEFAULT_FLAG && post.childrenGoals.isEmpty()) {
                Navigator.openUserList(this, null, post, null, null)
            } else {
                getPostViewModel().fetchPostInfo(post)
            }
        }
    }

    override fun onHide(post: PostModel) {
        getPostViewModel().hidePost(post)
    }

    override fun onReport(post: PostModel) {
        getPostViewModel().reportPost(post)
    }

    override fun onVote(post: PostModel, vote: String, other: String) {
        getPostViewModel().votePost(post, vote, other)
    }

    override fun onOpenPage(url: String?, title: String) {
        Navigator.openWebPage(this, url, title)
    }

    fun sendComment() {
        // Trims every character up to and including the space, control characters too.
        val tMsg = binding.detailsEdtMessage.text.toString().trim { it <= ' ' }
        // && binds before ||, so it returns when the text and mentions are both empty, or when
        // postId is unset; "  " with one mention still sends, with empty text.
        if (tMsg.isEmpty() && mentionedUsers.isEmpty() || !::postId.isInitialized) {
            return
        }
        val viewModel = getPostDetailViewModel()
        val id = postId
        // The same list object goes to addComment; after sending, the observer assigns a new list
        // instead of clearing this one.
        val users = mentionedUsers
        val username = ub1.i.a0()
        viewModel.postRepository.addComment(
            users,
            oi_2.H(),
            oi_2.J(),
            oi_2.Y(),
            oi_2.W(),
            oi_2.K(),
            username,
            oi_2.Z(),
            id,
            tMsg
        )
            .flowOn(Dispatchers.IO)
            .onEach { viewModel.onCommentSent(id, it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun hideKeyboardAndFinish() {
        // Goes through the back dispatcher so registered back callbacks handle it like a back
        // press.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onOpenUrl(url: String?) {
        // Set before leaving so onResume reloads on return.
        needsRefresh = true
        Navigator.openUrl(this, url)
    }

    override fun onDeleted(flag: Int) {
        showToast(R.string.msg_post_deleted)

        // The result must be set before finish to reach the caller; onPause sets it again
        // afterwards, still with -1.
        mediaPosition = -1
        returnResult()
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Refreshing the result on every pause keeps it current however the screen is left.
        returnResult()
    }

    override fun onResume() {
        super.onResume()
        // Reload the post after coming back from an opened link
        if (needsRefresh) {
            // Cleared before reloading so later resumes do not reload again.
            needsRefresh = false
            loadPost()
        }
    }
}
