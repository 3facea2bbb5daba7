/*
 * The view model behind a category's detail screen. A row tap goes through onClickDetail to
 * checkToDownload, which gathers the item's image URLs. If every file is already on disk it
 * reports success at once; otherwise it starts a one-file-at-a-time download. The Downloader
 * listener and downloadNext share downloadIndex, downloadList and downloadDone to walk the list
 * and update progress. Results reach the screen as rate or refresh events on eventChannel and
 * through the isBusy, isLoading and isDownloading flags, and the consent and guide choices are
 * kept in the PreferenceStore's DataStore.
 */
package com.zentador.dev.brokenscreen.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.SafeCallViewModel
import com.zentador.dev.brokenscreen.service.CrackService
import download.AbstractDownloadListener
import download.DownloadInfo
import download.DownloadListener
import download.DownloadRequest
import download.Downloader
import model.Category
import model.CategoryItem
import network.ApiService
import repository.CategoryRepository
import app.trust.FileUtils
import app.store.PreferenceStore
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import categorydetail.CategoryDetailBackContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Keeps the given Context for the view model's whole life, for the connectivity check and for
 * building each Downloader.
 */
@SuppressLint("StaticFieldLeak")
class CategoryDetailModel(
    private val context: Context,
    api: ApiService,
    val repository: CategoryRepository,
    private val store: PreferenceStore
) : SafeCallViewModel() {
    @JvmField
    var category: Category? = null
    private var isPrepared = false
    /**
     * Read and written both on the IO dispatcher in checkToDownload and in main-scope coroutines
     * elsewhere. It is cleared by downloadSuccess, downloadError and downloadAll.
     */
    @JvmField
    val isBusy = AtomicBoolean(false)
    /**
     * Replaced on every downloadAll call, so only the latest instance carries the listener used
     * for the current list.
     */
    private var downloader: Downloader? = null
    /**
     * Position in downloadList of the file now being fetched or skipped. It is moved forward by
     * both the listener and downloadNext.
     */
    private var downloadIndex = 0
    /**
     * Keeps onComplete from sending success twice if the last entry completes more than once.
     */
    private var downloadDone = false
    sealed class CategoryDetailEvent {
        object CategoryDetailRateEvent : CategoryDetailEvent()
        object CategoryDetailBackEvent : CategoryDetailEvent()
        object CategoryDetailRefresh : CategoryDetailEvent()
    }

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects the event.
     */
    val eventChannel = Channel<CategoryDetailEvent>()

    val isLoading = ObservableBoolean(false)
    val ready = ObservableBoolean(false)
    val categoryItems: MutableLiveData<ArrayList<CategoryItem>> = MutableLiveData(arrayListOf())

    /** The items on show, for the screen's list. */
    @JvmField
    val state: LiveData<ArrayList<CategoryItem>> = categoryItems
    val noInternetShowing = ObservableBoolean(false)

    /**
     * Converts the DataStore flow, which only runs while the LiveData has active observers.
     */
    val dialogNotiLiveData: LiveData<Boolean> = store.dialogNotiFlow.asLiveData()

    /** Whether the notify guide before starting an effect is switched off. */
    @JvmField
    val playerState: LiveData<Boolean> = dialogNotiLiveData

    /** Set once the consent question was answered, whatever the answer. */
    @JvmField
    var isAgreementAnswered = false

    init {
        // Only the first stored snapshot is read; the key being present counts as answered,
        // whether true or false.
        viewModelScope.launch { isAgreementAnswered = store.dataStore.data.first()[PreferenceStore.agreementKey] != null }
    }

    fun saveAgreement(agreed: Boolean) {
        // Set before the write is launched, so callers see the answer at once, before DataStore
        // finishes.
        isAgreementAnswered = true
        viewModelScope.launch { store.dataStore.edit { it[PreferenceStore.agreementKey] = agreed } }
    }

    /** A row's click. */
    fun select(item: CategoryItem?) {
        // A null row is ignored.
        item?.let { onClickDetail(it) }
    }

    /** The screen's back control. */
    fun onBackClick() = viewModelScope.launch { CategoryDetailBackContinuation(this@CategoryDetailModel)() }
    /**
     * Ranges from 0 to 100. It is set by updateProgress and forced to 100 at the end.
     */
    val progress = ObservableInt(0)
    private var downloadList = ArrayList<String>()
    val isDownloading = ObservableBoolean(false)

    /**
     * receiveAsFlow hands each event to exactly one collector.
     */
    val events = eventChannel.receiveAsFlow()


    fun checkToDownload(item: CategoryItem) =
        viewModelScope.launch(Dispatchers.IO) {
            // A check already in progress makes this tap do nothing.
            if (isBusy.get()) {
                return@launch
            }

            var urls = arrayListOf<String>()
            isBusy.set(true)

            // Null or blank image fields become empty strings, which the later isBlank checks
            // skip.
            if (item.image1.isNullOrBlank()) {
                item.image1 = ""
            }

            if (item.image2.isNullOrBlank()) {
                item.image2 = ""
            }

            if (item.image3.isNullOrBlank()) {
                item.image3 = ""
            }

            // Order is images first, then image1, image2 and image3, without repeats. For example,
            // images [a, b], image1 b, image2 empty and image3 c give [a, b, c].
            for (url in item.images) {
                if (!urls.contains(url))
                    urls.add(url)
            }

            if (!item.image1.isBlank() && !urls.contains(item.image1)) {
                if (!urls.contains(item.image1)) {
                    urls.add(item.image1)
                }
            }

            if (!item.image2.isBlank() && !urls.contains(item.image2)) {
                if (!urls.contains(item.image2)) {
                    urls.add(item.image2)
                }
            }

            if (!item.image3.isBlank() && !urls.contains(item.image3)) {
                if (!urls.contains(item.image3)) {
                    urls.add(item.image3)
                }
            }
            // Drops blank entries that came in through images.
            val finalList = arrayListOf<String>()
            for (url in urls) {
                if (!url.isBlank()) {
                    finalList.add(url)
                }
            }

            urls = finalList


            // Files already present need no network; the rate event is sent straight away.
            if (allFilesExist(urls)) {
                downloadSuccess()


            } else {
                // isBusy stays set until downloadAll raises isDownloading, so no tap finds both
                // clear and replaces the list while files are still downloading.
                downloadList.clear()

                if (item.image1.isNullOrBlank()) {
                    item.image1 = ""
                }

                if (item.image2.isNullOrBlank()) {
                    item.image2 = ""
                }

                if (item.image3.isNullOrBlank()) {
                    item.image3 = ""
                }

                for (url in item.images) {
                    if (!downloadList.contains(url))
                        downloadList.add(url)
                }

                if (!item.image1.isBlank() && !downloadList.contains(item.image1)) {
                    if (!downloadList.contains(item.image1)) {
                        downloadList.add(item.image1)
                    }
                }


                if (!item.image2.isBlank() && !downloadList.contains(item.image2)) {
                    if (!downloadList.contains(item.image2)) {
                        downloadList.add(item.image2)
                    }
                }

                if (!item.image3.isBlank() && !downloadList.contains(item.image3)) {
                    if (!downloadList.contains(item.image3)) {
                        downloadList.add(item.image3)
                    }
                }

                val finalList = arrayListOf<String>()
                for (url in downloadList) {
                    if (!url.isBlank()) {
                        finalList.add(url)
                    }
                }

                downloadList = finalList
                // Checked again on the rebuilt list. An item with no URLs fails this check and
                // falls through to the network path.
                if (allFilesExist(downloadList)) {
                    downloadSuccess()
                } else {
                    val cm =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // No active network counts as disconnected, which leads to downloadError and a
                    // refresh event.
                    val netInfo = cm.activeNetworkInfo
                    val isConnected =
                        if (netInfo != null) netInfo.isConnected else false
                    if (isConnected) {
                        CrackService.detail = item
                        downloadAll()
                    } else {
                        downloadError()
                    }
                }
            }
        }


    /**
     * Clears all three flags before sending, so the screen sees an idle state when the rate event
     * arrives.
     */
    fun downloadSuccess() = viewModelScope.launch {
        isBusy.set(false)
        isLoading.set(false)
        isDownloading.set(false)
        eventChannel.send(CategoryDetailEvent.CategoryDetailRateEvent)
    }

    /**
     * Sends a refresh event and, unlike success, leaves isLoading as it is.
     */
    fun downloadError() = viewModelScope.launch {
        isBusy.set(false)
        isDownloading.set(false)
        eventChannel.send(CategoryDetailEvent.CategoryDetailRefresh)
    }

    private fun allFilesExist(listURL: ArrayList<String>): Boolean {
        // An empty list never counts as present, so an item without URLs is never treated as
        // ready.
        if (listURL.isEmpty()) return false
        val listString: ArrayList<String> = ArrayList<String>()
        for (url in listURL) {
            listString.add(FileUtils.fileFor(url).path)
        }

        for (path in listString) {
            val file = File(path)
            // A zero-length file counts as missing, so an empty leftover from a failed transfer is
            // fetched again.
            if (!file.exists() || file.length() == 0.toLong()) {
                return false
            }
        }
        return true
    }

    /**
     * downloadDone is cleared so the completion for this item can send success again. A tap while
     * an earlier one is checked or downloaded is dropped, so the item fetched stays the effect's.
     */
    fun onClickDetail(item: CategoryItem) = viewModelScope.launch{
        if (isBusy.get() || isDownloading.get()) return@launch
        downloadDone = false
        CrackService.detail = item
        checkToDownload(item)
    }


    /**
     * Stores the choice under dialogNotiKey in the DataStore.
     */
    fun setNotShowAgainGuide(notShowAgain: Boolean) = viewModelScope.launch {
        store.dataStore.edit { preferences ->
            preferences[PreferenceStore.dialogNotiKey] = notShowAgain
        }
    }

    private val listener: DownloadListener = object : AbstractDownloadListener() {
        override fun onComplete(download: DownloadInfo) {
            // With three entries, completing index 0 gives index 1 and 33 percent, and index 1
            // gives index 2 and 66 percent. Completing index 2 sets progress to 100 and sends
            // success.
            if (downloadIndex == downloadList.size - 1) {
                progress.set(100)
                if (downloadDone) {
                    return
                }
                downloadDone = true
                downloadSuccess()
            } else {
                downloadIndex += 1
                updateProgress()
                downloadNext()
            }
        }

    }

    private fun updateProgress() {
        // Computed in float before truncating. For example, 2 of 3 gives 66.66, which becomes 66.
        progress.set((downloadIndex.toFloat() / downloadList.size.toFloat() * 100).toInt())
    }

    private fun downloadNext() {

        try {
            // An index past the end throws here and is handled by the catch below.
            val url = downloadList[downloadIndex]
            val file = FileUtils.fileFor(url)
            if (file.exists() && file.length() != 0.toLong()) {
                downloadIndex += 1
                updateProgress()
                // A file already on disk is skipped. The next step is posted after 50 ms on a
                // Handler bound to the calling thread's Looper.
                Handler().postDelayed({ downloadNext() }, 50)
            } else {
                val path: String = file.path
                val request = DownloadRequest(url, path)
                // The success callback is empty because progress moves through the listener's
                // onComplete; a failure sends the refresh event through downloadError.
                downloader?.start(request, { }, { downloadError() })
            }
        } catch (e: IndexOutOfBoundsException) {
            // Running past the last entry means every file is already on disk
            if (downloadIndex == downloadList.size) {
                // For example, with two entries where the second is skipped, the index reaches 2,
                // equals the size, and success is sent.
                progress.set(100)
                downloadSuccess()
            }
        }
    }

    /**
     * A new Downloader with the listener is made on every call. With nothing to download the tap
     * ends there, and isDownloading is set only once there is.
     */
    private fun downloadAll() = viewModelScope.launch{
        downloader = Downloader(context)
        downloader?.addListener(listener)

        if (downloadList.isEmpty()) {
            isBusy.set(false)
            return@launch
        }

        isDownloading.set(true)
        isBusy.set(false)
        // Restarts from the first entry, since the index still holds the previous item's position.
        downloadIndex = 0
        downloadNext()
    }
}
