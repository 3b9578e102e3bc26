package bank718.com.mermaid.bean.response;

import java.io.Serializable;

/**
 * Base of the response beans, so that they can travel in intents and bundles.
 */
public class NNFEDataBase implements Serializable {
}
