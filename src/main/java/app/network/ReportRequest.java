/*
 * Request body whose option list Gson writes under the JSON key "ReportData".
 */
package app.network;

import com.dranovio.videostatusmaker.particlevideo.models.Option_Model;

import java.util.ArrayList;

public class ReportRequest {
    @com.google.gson.annotations.SerializedName("ReportData")
    public ArrayList<Option_Model> reportData;
}
