/*
 * Hosts a presenter/view pair in a platform Fragment and forwards lifecycle callbacks to the
 * presenter. Subclasses supply both objects: the presenter is built in onCreate and the view in
 * onCreateView. The view is attached in onViewCreated, so the presenter has its view before
 * onStart and onResume call start() and load().
 */
package app.browser.web;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBillingFragment extends Fragment {

    private BasePresenter presenter;
    private BaseView view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter already exists here because onCreate runs before onCreateView; the view is
        // wired to it and set up before it is returned as the fragment's root.
        view =  createView();
        view.setPresenter(presenter);
        view.setup();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.load();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        presenter.attachView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    protected abstract BasePresenter createPresenter();

    protected abstract BaseView createView();
}
