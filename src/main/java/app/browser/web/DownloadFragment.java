package app.browser.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tb.titan.browser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files in the app's download folder; a tap asks the host to open the file's address
 * (message 1).
 */
public class DownloadFragment extends BaseFragment {
  private final List<File> files = new ArrayList<>();
  private ArrayAdapter<String> adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    ListView list = new ListView(getActivity());
    adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
    list.setAdapter(adapter);
    list.setOnItemClickListener(
        (parent, view, position, id) -> sendMessage(1, Uri.fromFile(files.get(position)).toString()));
    refresh();
    return list;
  }

  @Override public void onRequestComplete(int requestId) {
    if (requestId == R.id.jg && adapter != null) {
      refresh();
    }
  }

  private void refresh() {
    files.clear();
    adapter.clear();
    File[] found = StorageStats.getDownloadDir(getActivity()).listFiles();
    if (found != null) {
      for (File file : found) {
        files.add(file);
        adapter.add(file.getName());
      }
    }
  }
}
