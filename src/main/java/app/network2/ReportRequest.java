package app.network2;

import com.dranovio.videostatusmaker.particlevideo.models.Option_Model;

import java.util.ArrayList;

/**
 * Request body carrying the chosen report options as a list.
 */
public class ReportRequest {
    @i.g.c.b0.b("ReportData")
    public ArrayList<Option_Model> reportData;
}
