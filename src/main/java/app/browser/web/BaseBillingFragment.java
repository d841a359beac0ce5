package app.browser.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBillingFragment extends bcv {

    private BasePresenter presenter;
    private BaseView view;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  createView();
        view.setPresenter(presenter);
        view.setup();
        return view;
    }

    @Override
    public void i() {
        super.i();
        presenter.load();
    }

    @Override
    public void a(View rootView, Bundle savedInstanceState) {
        super.a(rootView, savedInstanceState);
        presenter.attachView(view);
    }

    @Override
    public void a() {
        super.a();
        presenter.stop();
    }

    @Override
    public void x() {
        super.x();
        presenter.start();
    }

    @Override
    public void c() {
        super.c();
        presenter.destroy();
    }

    protected abstract BasePresenter createPresenter();

    protected abstract BaseView createView();
}
