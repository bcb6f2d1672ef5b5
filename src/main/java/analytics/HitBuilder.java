/*
 * Collects hit parameters, an optional campaign, promotions, products and named impression lists,
 * then flattens them into one map of string keys. Plain parameters come first. Campaign values,
 * indexed promotion keys, indexed product keys and indexed impression-list keys are then laid over
 * them in that order, so a later key with the same name overwrites an earlier one. Subclasses only
 * preset the hit type through set.
 */
package analytics;

import android.text.TextUtils;

import com.google.android.gms.internal.gtm.zzfa;

import app.coroutines.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HitBuilder {
    public params.CampaignParams campaign;
    /**
     * Each entry here is a raw name and value, stored by set. A null value is kept, but a null
     * name is rejected.
     */
    public final HashMap parameters = new HashMap();
    /**
     * Maps an impression list name to its products. A null name is stored under "", which is the
     * unnamed list.
     */
    public final HashMap productLists = new HashMap();
    public final ArrayList promotions = new ArrayList();
    public final ArrayList products = new ArrayList();

    /**
     * A null product is reported through zzfa.zze and dropped. The first product for a list name
     * creates that list; later ones append to it, and duplicates are kept.
     */
    public final void addImpression(ecommerce.Product product, String str) {
        if (product == null) {
            zzfa.zze("product should be non-null");
            return;
        }
        if (str == null) {
            str = "";
        }
        HashMap map = this.productLists;
        if (!map.containsKey(str)) {
            map.put(str, new ArrayList());
        }
        ((List) map.get(str)).add(product);
    }

    public final void addProduct(ecommerce.Product product) {
        if (product == null) {
            zzfa.zze("product should be non-null");
        } else {
            this.products.add(product);
        }
    }

    public final void addPromotion(ecommerce.Promotion promotion) {
        this.promotions.add(promotion);
    }

    /**
     * Builds a new map on each call and never changes the builder's own collections.
     */
    public final HashMap build() {
        params.CampaignParams campaignParams;
        HashMap map = new HashMap(this.parameters);
        if ((campaignParams = this.campaign) != null) {
            // Campaign values go in after the plain parameters, so they win on clashing keys.
            map.putAll(new HashMap(campaignParams.values));
        }
        ArrayList arrayList = this.promotions;
        Iterator it = arrayList.iterator();
        // Promotions are numbered from 1 in insertion order. Each of a promotion's keys is
        // appended to its indexed "&promo" prefix, so the second promotion's keys all share the
        // prefix for index 2.
        int i = 1;
        while (it.hasNext()) {
            ecommerce.Promotion promotion = (ecommerce.Promotion) it.next();
            String promoPrefix = JsonParser.indexedName(i, "&promo");
            promotion.getClass();
            HashMap promotionParams = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) promotion.values.entrySet()) {
                String prefixText = String.valueOf(promoPrefix);
                String keyText = String.valueOf((String) entry.getKey());
                if (keyText.length() != 0) {
                    prefixText = prefixText.concat(keyText);
                } else {
                    prefixText = new String(prefixText);
                }
                promotionParams.put(prefixText, (String) entry.getValue());
            }
            map.putAll(promotionParams);
            i++;
        }
        ArrayList arrayList2 = this.products;
        Iterator it2 = arrayList2.iterator();
        int i2 = 1;
        while (it2.hasNext()) {
            ecommerce.Product product = (ecommerce.Product) it2.next();
            // Products are numbered from 1 in insertion order; each builds its own keys from its
            // indexed "&pr" prefix.
            map.putAll(product.toParams(JsonParser.indexedName(i2, "&pr")));
            i2++;
        }
        // Lists are numbered from 1 in HashMap iteration order, not in insertion order, so a
        // list's index can differ between builders with the same contents.
        int i3 = 1;
        for (Map.Entry entry2 : (Set<Map.Entry>) this.productLists.entrySet()) {
            List<ecommerce.Product> list = (List) entry2.getValue();
            String listPrefix = JsonParser.indexedName(i3, "&il");
            int i4 = 1;
            for (ecommerce.Product listedProduct : list) {
                String prefixText = String.valueOf(listPrefix);
                // A product's key prefix is its list prefix followed by its own indexed "pi" part,
                // numbered from 1 within that list.
                String indexText = String.valueOf(JsonParser.indexedName(i4, "pi"));
                String key;
                if (indexText.length() != 0) {
                    key = prefixText.concat(indexText);
                } else {
                    key = new String(prefixText);
                }
                map.putAll(listedProduct.toParams(key));
                i4++;
            }
            // Only a non-empty list name is emitted, under the list prefix plus "nm", so the
            // unnamed "" list gets products but no name key.
            if (!TextUtils.isEmpty((CharSequence) entry2.getKey())) {
                map.put(String.valueOf(listPrefix).concat("nm"), (String) entry2.getKey());
            }
            i3++;
        }
        return map;
    }

    public final void set(String str, String str2) {
        if (str != null) {
            this.parameters.put(str, str2);
        } else {
            zzfa.zze("HitBuilder.set() called with a null paramName.");
        }
    }

    /**
     * Stores the value under the "&cd" key indexed by i, through set's null-name check.
     */
    public final void setCustomDimension(int i, String str) {
        set(JsonParser.indexedName(i, "&cd"), str);
    }
}
