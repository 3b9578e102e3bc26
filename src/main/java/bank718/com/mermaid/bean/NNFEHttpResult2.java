package bank718.com.mermaid.bean;

/**
 * Envelope of paged replies whose rows come in results rather than in data.
 */
public class NNFEHttpResult2<T> extends NNFEHttpResult<T> {

    public T results;
}
