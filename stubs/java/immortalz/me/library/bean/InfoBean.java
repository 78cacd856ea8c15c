// Stand-in for TransitionHelper (not served by any registry): what the
// transition loads (an image URL or resource).
package immortalz.me.library.bean;

public class InfoBean {
    private Object load;

    public Object getLoad() {
        return load;
    }
}
