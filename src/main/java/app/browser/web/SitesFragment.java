/*
 * Hosts the sites grid and its search field. onCreateView puts a code-built SiteSearchView and
 * SearchField in place of the layout placeholders, and setupGrid wires a four-column grid, a
 * SitesAdapter driven by per-type factories, and a SitesPresenter over the same SitesStore.
 * receiveResult reacts to network replies by response type, while handleMessage routes fragment
 * messages to search resets, reloads, ad overlays and page openings. Opening a web site page shows
 * a loading dialog and arms an 11 second R.id.lt timeout; whichever of completion or timeout comes
 * first clears both and opens the pending query in a SiteDetailsFragment.
 */
package app.browser.web;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tb.titan.browser.R;

import java.util.HashMap;
import java.util.Map;

public class SitesFragment extends BaseFragment implements ResultListener {

    private SitesAdapter sitesAdapter;

    private SitesBinder sitesBinder;
    private SitesPresenter presenter;

    private RecyclerView sitesList;

    private View searchButton;
    private SearchField searchField;

    private ViewGroup overlayLayout;
    private SiteSearchView searchView;

    private int resumeCount = 0;
    private String pendingQuery = "";

    private LoadingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.c5, container, false);
        // The view is built in code and then swapped in where the layout placeholder with the same
        // id was.
        searchView = new SiteSearchView(this.getHostActivity());
        searchView.setId(R.id.u_);
        ViewUtil.replaceView(mainView.findViewById(R.id.u_), searchView);
        searchField = new SearchField(this.getHostActivity());
        searchField.setId(R.id.dk);
        searchField.setSingleLine(true);
        searchField.setTextColor(activity.getResources().getColor(R.color.bg));
        searchField.setHintTextColor(activity.getResources().getColor(R.color.bh));
        searchField.setTextSize(DimensionUtil.spToPx(activity, 5));
        searchField.setBackgroundResource(R.drawable.as);
        searchField.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.hy), null, null, null);
        searchField.setCompoundDrawablePadding(DimensionUtil.dpToPx(activity, 8));
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        searchField.setHint(StringResources.getString(this.getHostContext(), R.string.fy));
        // Padding is given in dp as 15 left, 8 top, 10 right and 8 bottom, then converted to
        // pixels for this screen.
        searchField.setPadding(
                DimensionUtil.dpToPx(activity, 15),
                DimensionUtil.dpToPx(activity, 8),
                DimensionUtil.dpToPx(activity, 10),
                DimensionUtil.dpToPx(activity, 8));
        ViewUtil.replaceView(mainView.findViewById(R.id.dk), searchField);
        sitesList = mainView.findViewById(R.id.wy);
        searchButton = mainView.findViewById(R.id.bl);
        // setupViews must run here because it creates presenter, which onViewCreated uses straight
        // after.
        setupViews();
        // The ad placement opens only on a fresh creation, not on a restore. A failure is printed
        // and ignored, so the screen still builds.
        if (savedInstanceState == null) {
            try {
                activity.getModuleRegistry().open(AdPlacement.VIDEO_BROWSER_SITES);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter exists only because setupGrid already ran inside onCreateView.
        presenter.load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeCount lets R.id.la go out on the first resume of this instance only; later resumes
        // skip it.
        if (resumeCount == 0) {
            resumeCount++;
            sendMessage(R.id.la);
        }
        // On every resume the search field is made focusable again, but focus goes to the search
        // button and the search view is reset.
        searchField.setFocusable(true);
        searchField.setFocusableInTouchMode(true);
        searchButton.requestFocus();
        searchView.reset();
    }

    public void resetSearchView() {
        searchView.reset();
    }

    private void setupViews() {
        bindSearchClick();
        setupGrid();
        activity.onSitesScreenCreated();
    }

    private void bindSearchClick() {
        searchButton.setOnClickListener(view -> onSearchClicked(view));
    }

    private void onSearchClicked(View view) {
        requestSites();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The placement closes on every stop but reopens only on a fresh onCreateView or in the
        // R.id.l6 handler.
        activity.getModuleRegistry().close(AdPlacement.VIDEO_BROWSER_SITES);
    }

    @Override
    public void onDestroyView() {
        // A pending R.id.lt timeout must not fire, nor its loading dialog stay, after the view is gone.
        super.onDestroyView();
        // Removing the timeout and the dialog here keeps the completion path from running once the
        // view is gone.
        removeMessage(R.id.lt);
        dismissDialog();
    }

    private void setupGrid() {
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewLayoutParams.width = DimensionUtil.getScreenWidth(activity);
        viewLayoutParams.height = (rootLayoutParams.width * 5) / 17;
        overlayLayout = new FrameLayout(activity);
        overlayLayout.setLayoutParams(rootLayoutParams);
        overlayLayout.setVisibility(View.GONE);
        int horizontalPadding = DimensionUtil.dpToPx(activity, 10);
        int verticalPadding = DimensionUtil.dpToPx(activity, 2);
        overlayLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        ThumbnailFactory thumbnailFactory = new ThumbnailFactory();
        ListFactory listFactory = new ListFactory();
        BannerFactory bannerFactory = new BannerFactory();
        TitleFactory titleFactory = new TitleFactory();
        // The adapter and the presenter receive this one SitesStore instance.
        SitesStore sitesStore = new SitesStore();
        // Keys are adapter view types, and each maps to the factory the adapter uses for that
        // type.
        Map<Integer, SiteViewType> factoryMap = new HashMap<>();
        factoryMap.put(SitesAdapter.TYPE_THUMBNAIL, thumbnailFactory);
        factoryMap.put(5, listFactory);
        factoryMap.put(4, bannerFactory);
        factoryMap.put(2, titleFactory);
        sitesAdapter = new SitesAdapter(factoryMap, sitesStore);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        // The lookup asks the adapter how many of the 4 spans each position takes, so this count
        // must match the manager's.
        gridLayoutManager.setSpanSizeLookup(new SitesSpanSizeLookup(4, sitesAdapter));
        sitesList.setLayoutManager(gridLayoutManager);
        sitesList.setItemAnimator(new DefaultItemAnimator());
        sitesList.setHasFixedSize(true);
        sitesList.setAdapter(sitesAdapter);
        SitesItemView sitesItemView = new SitesItemView(activity);
        sitesBinder = new SitesBinder(sitesItemView, sitesList);
        presenter = new SitesPresenter(sitesAdapter, sitesBinder, sitesStore);
    }

    private void requestSites() {
        // The reply comes back to receiveResult through the method reference.
        SiteRequest request = new SiteRequest(this.session, "", "", null, this::receiveResult);
        request.execute();
    }

    @Override
    public void receiveResult(Response response, RequestInfo requestInfo, Object value) {
        if (response instanceof SiteAddResponse) {
            Message message = Message.obtain();
            int status = response.getStatus();
            // Only STATUS_OK and STATUS_FAILED are acted on; any other status changes nothing.
            if (status != Response.STATUS_OK) {
                if (status == Response.STATUS_FAILED) {
                    message.what = R.id.im;
                    activity.postMessage(message);
                    ToastUtil.showShortToast(this.activity, StringResources.getString(this.activity, R.string.be));
                }
            }
            else {
                // On success the presenter handles R.id.j3, R.id.in is posted through the
                // activity, and the keyboard is hidden before the toast.
                presenter.handleAction(R.id.j3);
                message.what = R.id.in;
                activity.postMessage(message);
                KeyboardUtil.hideKeyboard(activity, searchField);
                ToastUtil.showShortToast(this.activity, StringResources.getString(this.activity, R.string.bx));
            }
        }
        else if (response instanceof SiteListResponse) {
            // A list reply is handled like an add reply, except that no message is posted.
            int status = response.getStatus();
            if (status != Response.STATUS_OK) {
                if (status == Response.STATUS_FAILED) {
                    ToastUtil.showShortToast(this.activity, StringResources.getString(this.activity, R.string.be));
                }
            }
            else {
                presenter.handleAction(R.id.j3);
                KeyboardUtil.hideKeyboard(activity, searchField);
                ToastUtil.showShortToast(this.activity, StringResources.getString(this.activity, R.string.bx));
            }
        }
        else if (response instanceof VideoResponse) {
            int status = response.getStatus();
            if (status != Response.STATUS_OK) {
                if (status == Response.STATUS_FAILED) {
                    SyncPrefs.setSyncStatus(this.activity, 100002L);
                }
            }
            else {
                VideoInfo info = (VideoInfo) value;
                // With no stored id (-1) the first block saves and stores the timestamp, and the
                // second check then sees equal values and skips. Otherwise only newer data is
                // saved: stored 500 with timestamp 700 saves and stores 700, while 400 is ignored.
                boolean nothingSaved = SyncPrefs.getLastId(this.activity) == -1L;
                if (nothingSaved) {
                    activity.getPlayerState().save(info);
                    SyncPrefs.setLastId(activity, info.getTimestamp());
                }
                if (info.getTimestamp() > SyncPrefs.getLastId(this.activity)) {
                    activity.getPlayerState().save(info);
                    SyncPrefs.setLastId(activity, info.getTimestamp());
                }
                SyncPrefs.setSyncStatus(activity, 100001L);
            }
            // The loading indicator is hidden for a video reply whatever its status.
            searchView.hideLoading();
        }
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case R.id.ig:
            case R.id.ih:
            case R.id.ii:
                resetSearchView();
                break;
            case R.id.il:
                requestSites();
                break;
            case R.id.im:
                break;
            case R.id.in:
                sitesList.getAdapter().notifyDataSetChanged();
                KeyboardUtil.hideKeyboard(activity, searchField);
                break;
            case R.id.l_:
                // The query is kept here; showWebSitePage either opens it at once or leaves it for
                // onRequestComplete.
                pendingQuery = (String) message.obj;
                showWebSitePage();
                message.arg1 = R.id.k5;
                break;
            case R.id.l6:
                presenter.reload();
                searchView.showMessage(R.id.l6);
                activity.getModuleRegistry().open(AdPlacement.VIDEO_BROWSER_SITES);
                if (activity.getAdModule().hasAccount()) {
                    activity.navigate(R.id.la);
                }
                message.arg1 = R.id.k5;
                break;
            case R.id.lm:
                resetSearchView();
                // For this id, arg1 carries a string resource id for the toast.
                ToastUtil.showToastByResId(activity, message.arg1);
                break;
            case R.id.lk:
            case R.id.ll:
            case R.id.ln:
            case R.id.lo:
            case R.id.lp:
            case R.id.lq:
            case R.id.lr:
                resetSearchView();
                break;
            case R.id.lt:
                // The timeout reuses the completion path with R.id.ei, so the dialog closes and
                // the query opens even if the request never answers.
                onRequestComplete(R.id.ei);
                break;
            case R.id.j5:
                // arg1 carries the adapter position of the changed item.
                sitesList.getAdapter().notifyItemChanged(message.arg1);
                break;
            case R.id.jf:
                showSiteMenu((SiteEntry) message.obj);
                break;
            case R.id.jl:
                presenter.handleAction(R.id.j3);
                break;
            case R.id.lc:
                openSiteDetails(String.class.cast(message.obj));
                break;
            case R.id.qo:
                // When the ad entry has a view, it is wrapped full size in a new FrameLayout and
                // added to the download store. The presenter is told R.id.j3 in both cases.
                View view = AdPlacement.VIDEO_BROWSER_SITES.getEntry().getView();
                if (view != null) {
                    FrameLayout layout = new FrameLayout(getHostActivity());
                    layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    OverlayEvent event = new OverlayEvent(layout);
                    activity.getDownloadStore().add(event);
                }
                presenter.handleAction(R.id.j3);
                message.arg1 = R.id.k5;
                break;
            default:
                break;
        }
    }

    private void showWebSitePage() {
        SitePage page = AdPlacement.WEB_SITE_PAGE.getEntry();
        SiteLauncher launcher = page.getLauncher();
        String url = page.getUrl();
        // If the launcher cannot open the page URL, the pending query opens at once and is
        // cleared, with no dialog or timeout.
        if (launcher.canOpen(url)) {
            // The dialog is created lazily and reused until dismissDialog clears it.
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(getHostActivity());
            }
            progressDialog.show();
            sendMessage(R.id.jx, AdPlacement.WEB_SITE_PAGE.getEntry());
            // If no completion arrives within 11000 ms, R.id.lt closes the dialog and opens the
            // query anyway.
            scheduleMessage(R.id.lt, 11000L);
        } else {
            openSiteDetails(pendingQuery);
            pendingQuery = null;
        }
    }

    @Override
    public void onRequestComplete(int requestId) {
        // Any other request id is ignored.
        if (requestId != R.id.ei)
            return;
        // Removing R.id.lt stops the timeout from running these same steps a second time.
        removeMessage(R.id.lt);
        dismissDialog();
        openSiteDetails(pendingQuery);
        // Clearing the query means a repeated call finds it empty and opens nothing.
        this.pendingQuery = null;
    }

    private void openSiteDetails(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url))
            return;
        // Details open only when the host activity's class is an Activity. getHostContext is cast
        // to Activity as well.
        if (Activity.class.isAssignableFrom(getHostActivity().getClass())) {
            Activity hostActivity = Activity.class.cast(getHostContext());
            FragmentTransaction transaction = hostActivity.getFragmentManager().beginTransaction();
            SiteDetailsFragment detailsFragment = SiteDetailsFragment.newInstance(null, url);
            transaction.replace(R.id.gw, detailsFragment, SiteDetailsFragment.class.getSimpleName());
            transaction.addToBackStack(SiteDetailsFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Nulling the field makes the next showWebSitePage build a new dialog. A dialog that
            // exists but is not showing is kept.
            progressDialog = null;
        }
    }

    private void showSiteMenu(final SiteEntry siteEntry) {
        // The menu is built on the context returned by VideoActivity.getInstance(), not on this
        // fragment's host.
        final SiteMenu menu = new SiteMenu(VideoActivity.getInstance().getContext());
        menu.setTitle(StringResources.getString(this.getHostActivity(), R.string.c2));
        menu.setMessage(StringResources.getString(this.getHostActivity(), R.string.c1));
        menu.setOnPositiveClick(view -> onMenuItemClicked(siteEntry, menu, view));
        menu.setOnNegativeClick(view -> dismissMenu(menu, view));
        menu.show();
    }

    private void onMenuItemClicked(final SiteEntry siteEntry, final SiteMenu menu, final View view) {
        // A KIND_NONE entry only gets a toast. Any other entry starts a search whose reply comes
        // to receiveResult. The menu closes in both cases.
        if (siteEntry.getKind() == SiteEntry.KIND_NONE) {
            ToastUtil.showShortToast(view.getContext(), StringResources.getString(view.getContext(), R.string.b));
        }
        else {
            VideoActivity videoActivity = VideoActivity.getInstance();
            SiteListResponse listResponse = videoActivity.getSessionConfig().createRequest();
            SearchConfig searchConfig = videoActivity.getSearchConfig();
            searchConfig.search(this::receiveResult, listResponse, siteEntry);
        }
        menu.dismiss();
    }

    private static void dismissMenu(SiteMenu menu, View view) {
        menu.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }
}
