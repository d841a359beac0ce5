/*
 * The application object, holding one lazily built instance of each app-wide service: ads,
 * downloads, modules, requests, the network sender, session, search and player state. Each getter
 * builds its part on the first call and returns that same instance afterwards. Every part except
 * Sender receives this application in its constructor. Other classes reach these services through
 * getInstance.
 */
package app.browser.web;

/** The app component: each part is made on first use. */
public class VideoActivity extends AppLocator {
    private AdModule adModule;
    private DownloadStore downloadStore;
    private ModuleRegistry moduleRegistry;
    private RequestFactory requestFactory;
    private Sender sender;
    private SessionConfig sessionConfig;
    private SearchConfig searchConfig;
    private PlayerState playerState;

    public static VideoActivity getInstance() {
        // Casts AppLocator's instance, so the application registered in the manifest must be this
        // class or a subclass; otherwise a ClassCastException is thrown here.
        return (VideoActivity) AppLocator.getInstance();
    }

    public AdModule getAdModule() {
        if (adModule == null) adModule = new AdModule(this);
        return adModule;
    }

    public DownloadStore getDownloadStore() {
        if (downloadStore == null) downloadStore = new DownloadStore(this);
        return downloadStore;
    }

    public ModuleRegistry getModuleRegistry() {
        if (moduleRegistry == null) moduleRegistry = new ModuleRegistry(this);
        return moduleRegistry;
    }

    public AppConfig getConfig() {
        // Unlike the other parts, the config is not kept here but taken from AppConfig's own
        // singleton on every call.
        return AppConfig.getInstance();
    }

    public RequestFactory getRequestFactory() {
        if (requestFactory == null) requestFactory = new RequestFactory(this);
        return requestFactory;
    }

    public Sender getSender() {
        if (sender == null) sender = new Sender();
        return sender;
    }

    public SessionConfig getSessionConfig() {
        if (sessionConfig == null) sessionConfig = new SessionConfig(this);
        return sessionConfig;
    }

    public SearchConfig getSearchConfig() {
        if (searchConfig == null) searchConfig = new SearchConfig(this);
        return searchConfig;
    }

    public PlayerState getPlayerState() {
        if (playerState == null) playerState = new PlayerState(this);
        return playerState;
    }

    public boolean isAdReady() {
        // Calling this builds the ad module if it does not exist yet.
        return getAdModule().isAdReady();
    }

    // Nothing else waits for the sites grid to be built.
    public void onSitesScreenCreated() {
    }
}
