package howdy.app.com.howdy.ShortVideo;

/**
 * Values shared by the short-video screens.
 */
public class Variables {
    /**
     * Path of the last recorded short video; Video_Recoder_A sets it and Post_Video_A posts it.
     */
    public static String output_filter_file;
}
