/*
 * Shows the vehicle list. onCreateView inflates the list and calls getData, which clears the
 * static ary_model, enqueues a one-time Initlize worker that fills it from the parallel name and
 * image arrays, and attaches a Home_adapter once the worker reports SUCCEEDED. The fragment and
 * the worker exchange data only through these static fields, which is why the adapter is built
 * after the work finishes.
 */
package com.dalnorio.delhiford.Section_one;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.adapter_Model.Home_adapter;
import com.dalnorio.delhiford.adapter_Model.Home_model;

import java.util.ArrayList;

public class Home_page extends Fragment {
    /**
     * Parallel arrays: index i pairs a name with its drawable, and workOnData loops over the name
     * array's length.
     */
    private static String[] vechil_name = {"FreeStyle", "EcoSport", "Mustang", "Endeavour", "Figo", "Aspire"};
    private static int[] vechil_image = {R.drawable.freestyle_home, R.drawable.eco, R.drawable.mustang_home, R.drawable.end, R.drawable.figo_home, R.drawable.aspire_home};
    /**
     * Static, so every Home_page instance and the worker share it; getData clears it before each
     * fill.
     */
    private static ArrayList<Home_model> ary_model = new ArrayList<>();
    ListView listView;
    Context context;
    Home_adapter adapter;

    public void getData() {

//           Work Manger
        ary_model.clear();
        OneTimeWorkRequest task = new OneTimeWorkRequest.Builder(Initlize.class).build();
        WorkManager.getInstance(context).enqueue(task);

        // Observes with the host activity as lifecycle owner, so context must be an
        // AppCompatActivity and the observer stays tied to the activity rather than to this
        // fragment's view.
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(task.getId())
                .observe((AppCompatActivity) context, new Observer<WorkInfo>() {

                    @Override
                    public void onChanged(@Nullable WorkInfo workInfo) {
                        // Any other state, FAILED included, leaves the list without an adapter.
                        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {

                            adapter = new Home_adapter(context, ary_model);
                            listView.setAdapter(adapter);


                        }
                    }
                });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_new, container, false);
        context = getActivity();
        listView = view.findViewById(R.id.home_page_list);
        getData();

        return view;
    }

    public static class Initlize extends Worker {
        private final Context context;

        public Initlize(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
            this.context = context;
        }

        private void workOnData() {
            try {

                // Appends one model per name, six in all. If an error occurs partway, the catch
                // keeps the items already added.
                for (int i = 0; i < vechil_name.length; i++) {

                    Home_model model = new Home_model();
                    model.setImage(vechil_image[i]);
                    model.setName(vechil_name[i]);
                    ary_model.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public Result doWork() {
            workOnData();
            Data data = new Data.Builder().putString("work result", "Jobs Finished").build();


            return Result.success(data);
        }

    }
}
