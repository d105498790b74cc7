package app.report.adapter2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

import java.io.File;
import java.util.ArrayList;

import app.callback.ViewActionHandler;
import app.data.CustomerInfo;
import app.picker.ReportHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * List of the operator dialog (OperatorDialogHelper): one row per operator (Room operator row)
 * with its logo and name. A tap hands the operator to clickListener (ViewActionHandler case 17).
 * A row whose logo is not saved yet asks textListener for it with the service id and the row
 * position (ViewActionHandler case 16), which sends GetServiceLogo; the answer is saved as
 * operator_images/opr_<service id>.png under the app files directory. type is the screen's
 * operator type ("pr", "po", "d" or "") as the screen passes it to its own logo loading.
 * FilterTextWatcher swaps items for the filtered list.
 */
public final class OperatorPicker extends RecyclerView.Adapter<ReportHolder> {
    public final AppCompatActivity activity;
    public final String type;
    public ArrayList items;
    public final Function1 clickListener;
    public final Function2 textListener;

    public OperatorPicker(AppCompatActivity activity, String type, ArrayList items, Function1 clickListener, Function2 textListener) {
        this.activity = activity;
        this.type = type;
        this.items = items;
        this.clickListener = clickListener;
        this.textListener = textListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operator, parent, false);
        return new ReportHolder(row);
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position) {
        CustomerInfo operator = (CustomerInfo) items.get(position);
        holder.nameText.setText(operator.serviceName);
        File logoFile = new File(new File(activity.getFilesDir(), "operator_images"), "opr_" + operator.serviceId + ".png");
        Bitmap logo = logoFile.exists() ? BitmapFactory.decodeFile(logoFile.getPath()) : null;
        if (logo != null) {
            holder.logoImage.setImageBitmap(logo);
        } else {
            holder.logoImage.setImageResource(R.drawable.ic_placeholder);
            new ViewActionHandler(16, this, holder).invoke(operator.serviceId);
        }
        ViewActionHandler onClick = new ViewActionHandler(17, this, operator);
        holder.itemView.setOnClickListener(view -> onClick.invoke(view));
    }
}
