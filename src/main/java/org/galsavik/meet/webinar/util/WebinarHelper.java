/*
 * Keeps two process-wide flags, guest and webinar, in static fields reached through a singleton,
 * and turns a list of ticker entries into one text string. setWebinarTickerText walks the entries
 * in order. For each, it formats the entry's own text and then each of its components through
 * WebinarHyperlinkUtility.getHtmlLink, fills a string resource with the result and appends it to a
 * single StringBuilder.
 */
package org.galsavik.meet.webinar.util;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.extensions.StringExtensionsKt;
import org.galsavik.meet.webinar.model.stats.TickerComponents;
import org.galsavik.meet.webinar.model.stats.TickerData;

@StabilityInferred(parameters = 0)
public final class WebinarHelper {
  public static final int $stable;

  @NotNull
  public static final WebinarHelper INSTANCE = new WebinarHelper();

  /**
   * The flags are static, so every caller in the process sees the same value. Their getters are
   * static, while the setters are called through INSTANCE.
   */
  private static boolean isGuest;

  private static boolean isWebinar;

  public static boolean isGuest() {
    return isGuest;
  }

  public final void setGuest(boolean isGuest) {
    WebinarHelper.isGuest = isGuest;
  }

  public static boolean isWebinar() {
    return isWebinar;
  }

  public final void setWebinar(boolean isWebinar) {
    WebinarHelper.isWebinar = isWebinar;
  }

  /**
   * An empty list yields an empty string. Entries with no valid text and no components add
   * nothing.
   */
  @NotNull
  public static String setWebinarTickerText(@NotNull Context context, @NotNull List<TickerData> ticketList) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(ticketList, "ticketList");
    StringBuilder builder = new StringBuilder();
    Iterable tickerItems = (Iterable) ticketList;
    Collection results = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(tickerItems, 10)));

    for(Object item : tickerItems) {
      TickerData itemData = (TickerData) item;
      // The entry's own text is added only when isValidAndNotEmpty accepts it, and it goes through
      // getStringByLocale rather than context.getString. The null fallbacks below only keep
      // getHtmlLink's non-null parameters satisfied.
      if(StringExtensionsKt.isValidAndNotEmpty(itemData.getText())) {
        String text = itemData.getText();
        if(text == null) {
          text = "";
        }

        String messageType = itemData.getMessageType();
        if(messageType == null) {
          messageType = "";
        }

        String html = WebinarHyperlinkUtility.getHtmlLink(text, messageType);
        builder.append(Extensions.getStringByLocale(context, R.string.format_ticker_text, new Object[]{html}));
      }

      // Components are appended after the entry's text, each converted with its parent entry's
      // messageType.
      if(itemData.getComponents() != null) {
        List componentList = itemData.getComponents();
        if(componentList != null) {
          Iterable componentItems = (Iterable) componentList;
          Collection componentResults = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(componentItems, 10)));

          for(Object componentItem : componentItems) {
            TickerComponents components = (TickerComponents) componentItem;
            // The name prefix is used only when name is non-null and withUserName is exactly true,
            // so a null withUserName counts as false. Example: name "Host", withUserName true and
            // content "Hi" fill format_ticker_text_with_name with "Host" and the converted "Hi".
            // With withUserName null, only the converted "Hi" goes into format_ticker_text.
            if(itemData.getName() != null && Intrinsics.areEqual(itemData.getWithUserName(), true)) {
              Object[] args = new Object[2];
              args[0] = itemData.getName();
              String content = components.getContent();
              if(content == null) {
                content = "";
              }

              String messageType = itemData.getMessageType();
              if(messageType == null) {
                messageType = "";
              }

              args[1] = WebinarHyperlinkUtility.getHtmlLink(content, messageType);
              builder.append(context.getString(R.string.format_ticker_text_with_name, args));
            } else {
              Object[] args = new Object[1];

              String messageType;
              String content = components.getContent();
              if(content == null) {
                content = "";
              }

              messageType = itemData.getMessageType();
              if(messageType == null) {
                messageType = "";
              }

              args[0] = WebinarHyperlinkUtility.getHtmlLink(content, messageType);
              builder.append(context.getString(R.string.format_ticker_text, args));
            }

            componentResults.add(builder);
          }
        }
      }

      results.add(Unit.INSTANCE);
    }

    String tickerText = builder.toString();
    Intrinsics.checkNotNullExpressionValue(tickerText, "toString(...)");
    return tickerText;
  }

  private WebinarHelper() {
  }

  static {
    $stable = 8;
  }
}
