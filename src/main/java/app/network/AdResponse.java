package app.network;

import com.dranovio.videostatusmaker.particlevideo.models.AdModel;

import java.util.ArrayList;

public class AdResponse {
    @i.g.c.b0.b("result")
    public ArrayList<AdModel> ads = null;
}
