/*
 * Turns JSON text from socket events, push payloads and server responses into chat, contact,
 * meeting and webinar model objects, and serializes a few models back into JSON. Some parsers read
 * fields by hand with org.json opt* getters, so missing keys become empty strings, zero or false;
 * others map the whole text onto a model class with a fresh Gson instance. Conversation parsing
 * chains down through the private helpers into message component, attachment and system component
 * parsing. Group parsing reuses the contact list parser for its members. Parse failures are logged
 * or printed and never rethrown by the org.json parsers, so callers get a default-built or partly
 * filled model. The class holds no mutable state, so calls can come in any order.
 */
package org.galsavik.meet.util;

import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.appconfig.TenantConfig;
import org.galsavik.meet.chat.model.ChatSystemComponent;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.chat.model.ConversationMember;
import org.galsavik.meet.chat.model.DeleteChatModelRecipients;
import org.galsavik.meet.chat.model.LastMessageComponent;
import org.galsavik.meet.chat.model.MessageAttachment;
import org.galsavik.meet.chat.model.MessageComponent;
import org.galsavik.meet.chat.model.MessageReadByAll;
import org.galsavik.meet.chat.model.Recipient;
import org.galsavik.meet.chat.util.FileUtil;
import org.galsavik.meet.common.utilities.Log;
import org.galsavik.meet.conference.events.RecorderEvent;
import org.galsavik.meet.contacts.model.GenericSocketData;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.contacts.model.PrivateIPModel;
import org.galsavik.meet.contacts.model.UserStatusModel;
import org.galsavik.meet.fcm.source.dto.JournalsEventData;
import org.galsavik.meet.libraries.logs.Logger;
import org.galsavik.meet.network.models.ProfilePicMetaData;
import org.galsavik.meet.schedule.model.MeetingSocket;
import org.galsavik.meet.socket.models.BreakOutRoomResponse;
import org.galsavik.meet.socket.models.ChatMessageReceivedEvent;
import org.galsavik.meet.socket.models.ConversationCreatedEvent;
import org.galsavik.meet.socket.models.DeleteMessageEvent;
import org.galsavik.meet.socket.models.DisconnectActiveCallData;
import org.galsavik.meet.socket.models.DisconnectActiveCallEvent;
import org.galsavik.meet.socket.models.NotificationAddedData;
import org.galsavik.meet.socket.models.NotificationAddedEvent;
import org.galsavik.meet.socket.models.RecorderNotAttachedSocketEvent;
import org.galsavik.meet.socket.models.RefreshMeetingsSocketEvent;
import org.galsavik.meet.socket.models.TransferUserDiffMeetingResponse;
import org.galsavik.meet.webinar.model.LikeCountSocketModel;
import org.galsavik.meet.webinar.model.QnASocketModel;
import org.galsavik.meet.webinar.model.QuesAnsweredSocketModel;
import org.galsavik.meet.webinar.model.ServerMediaShare;
import org.galsavik.meet.webinar.model.ServerMediaShareSync;
import org.galsavik.meet.webinar.model.TickerSocketModel;
import org.galsavik.meet.webinar.model.ViewCountSocketModel;
import org.galsavik.meet.webinar.model.WebinarBroadcast;
import org.galsavik.meet.webinar.model.WebinarEnded;
import org.galsavik.meet.webinar.model.WebinarTimer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
@StabilityInferred(parameters = 1)
public final class ResponseParsingUtility {
   public static final int $stable = 0;
   @NotNull
   public static final ResponseParsingUtility INSTANCE = new ResponseParsingUtility();
   @NotNull
   private static final String TAG = "ResponseParsingUtility";

   /**
    * Private so that INSTANCE is the only instance.
    */
   private ResponseParsingUtility() {
   }

   @NotNull
   public static final ChatMessageReceivedEvent parseChatMessageReceivedEvent(@Nullable String json) {
      ChatMessageReceivedEvent event = new ChatMessageReceivedEvent();

      try {
         Object parsed = (new Gson()).fromJson(json, ChatMessageReceivedEvent.class);
         // Gson yields null for null or empty input, so this check keeps the default event in that
         // case instead of returning null.
         if (parsed != null) {
            event = (ChatMessageReceivedEvent) parsed;
         }
      } catch (Exception e) {
         Log.e(TAG, e.getMessage());
      }

      return event;
   }

   @NotNull
   public static final ConversationCreatedEvent parseConversationCreatedEvent(@Nullable String json) {
      ConversationCreatedEvent event = new ConversationCreatedEvent();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            event.setEvent(root.optString("event"));
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  // The nested object is turned back into text because the conversation parser
                  // takes a string and builds its own JSONObject.
                  event.setConversation(INSTANCE.parseGetConversationResponse(data.toString()));
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return event;
   }

   @NotNull
   public static final DeleteMessageEvent parseDeleteChatEvent(@Nullable String json) {
      DeleteMessageEvent event = new DeleteMessageEvent();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  DeleteChatModelRecipients recipients = new DeleteChatModelRecipients();
                  recipients.setAction(data.optString("action"));
                  recipients.setThreadId(data.optString("threadId"));
                  recipients.setJournalId(data.optString("journalId"));
                  JSONArray messageIdsArray = data.optJSONArray("messageIdsToBeUpdated");
                  List<String> messageIds = new ArrayList<>();
                  // A missing or non-array "messageIdsToBeUpdated" gives a count of zero, so an
                  // empty id list is still set on the recipients.
                  int count = messageIdsArray != null ? messageIdsArray.length() : 0;
                  for (int index = 0; index < count; index++) {
                     // getString throws JSONException for an element it can't read, which aborts
                     // the whole parse and leaves the event without recipients.
                     String messageId = messageIdsArray != null ? messageIdsArray.getString(index) : null;
                     if (messageId == null) {
                        messageId = "";
                     }

                     messageIds.add(messageId);
                  }

                  recipients.setMessageIds(messageIds);
                  event.setDeleteChatModelRecipients(recipients);
               }
            }
         } catch (JSONException e) {
            Logger.error(TAG, e.getMessage(), e);
         }
      }

      return event;
   }

   @NotNull
   public static final DisconnectActiveCallEvent parseDisconnectActiveCallEventResponse(@Nullable String json) {
      DisconnectActiveCallEvent event = new DisconnectActiveCallEvent();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            event.setEvent(root.optString("event"));
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  DisconnectActiveCallData callData = new DisconnectActiveCallData();
                  callData.setUserId(data.optString("userId"));
                  callData.setDeviceId(data.optString("deviceId"));
                  callData.setDisconnect(data.optBoolean("isDisconnect"));
                  callData.setShowFeedbackPopup(data.optBoolean("showFeedbackPopup"));
                  event.setDisconnectActiveCallData(callData);
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return event;
   }

   /**
    * Builds a Conversation from one conversation object. Members are set only when "members" is an
    * array; owners are always set, to an empty list when "admins" is absent. A JSONException part
    * way through keeps every field set so far and skips the rest.
    */
   private final Conversation parseGetConversationResponse(String json) {
      Conversation conversation = new Conversation();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            JSONArray membersArray = root.optJSONArray("members");
            if (membersArray != null) {
               List<ConversationMember> members = new ArrayList<>();
               int length = membersArray.length();
               for (int index = 0; index < length; index++) {
                  // Non-object entries in "members" are skipped, so the member list can be shorter
                  // than the array.
                  JSONObject memberJson = membersArray.optJSONObject(index);
                  if (memberJson != null) {
                     ConversationMember member = new ConversationMember();
                     member.setUserId(memberJson.optString("_id"));
                     member.setName(memberJson.optString("name"));
                     member.setLname(memberJson.optString("lname"));
                     member.setEmail(memberJson.optString("email"));
                     member.setPhoneNo(memberJson.optString("phoneNo"));
                     // The outer check guarantees imageMeta is an object, so the null branches
                     // below are not taken here; each field is read afresh from the same object.
                     if (memberJson.optJSONObject("imageMeta") != null) {
                        JSONObject imageMeta = memberJson.optJSONObject("imageMeta");
                        String baseUrl;
                        if (imageMeta != null) {
                           baseUrl = imageMeta.optString("baseurl");
                        } else {
                           baseUrl = null;
                        }

                        imageMeta = memberJson.optJSONObject("imageMeta");
                        String filePath;
                        if (imageMeta != null) {
                           filePath = imageMeta.optString("filePath");
                        } else {
                           filePath = null;
                        }

                        imageMeta = memberJson.optJSONObject("imageMeta");
                        String path;
                        if (imageMeta != null) {
                           path = imageMeta.optString("path");
                        } else {
                           path = null;
                        }

                        imageMeta = memberJson.optJSONObject("imageMeta");
                        String modifiedOn;
                        if (imageMeta != null) {
                           modifiedOn = imageMeta.optString("mOn");
                        } else {
                           modifiedOn = null;
                        }

                        // Argument order is baseUrl, filePath, path, modifiedOn, the same order
                        // parseImageMeta uses, so both paths build the same picture metadata.
                        member.setImgData(new ProfilePicMetaData(baseUrl, filePath, path, modifiedOn));
                     }

                     members.add(member);
                  }
               }

               conversation.setMembers(members);
            }

            JSONArray adminsArray = root.optJSONArray("admins");
            List<String> owners = new ArrayList<>();
            if (adminsArray != null) {
               int length = adminsArray.length();
               for (int index = 0; index < length; index++) {
                  // optString turns each admin entry into text; a non-string entry such as a
                  // number becomes its string form.
                  owners.add(adminsArray.optString(index));
               }
            }

            conversation.setOwners(owners);
            conversation.setStatus(root.optString("status"));
            conversation.setId(root.optString("_id"));
            conversation.setContext(root.optString("context"));
            // Unlike the other fields, the name has an explicit empty-string fallback when the key
            // is missing.
            conversation.setName(root.optString("name", ""));
            conversation.setCreatedBy(root.optString("createdBy"));
            conversation.setTenantId(root.optString("tenantId"));
            conversation.setLastMessageId(root.optString("lastMessageId"));
            conversation.setCreatedOn(root.optString("cOn"));
            conversation.setModifiedOn(root.optString("mOn"));
            // optInt gives 0 when "unreadCount" is missing or not numeric.
            conversation.setUnreadCount(root.optInt("unreadCount"));
            conversation.setLorlaniaId(root.optString("lorlaniaId"));
            conversation.setFavourite(root.optBoolean("isFavourite"));
            conversation.setRestrictedChat(root.optBoolean("isRestrictedChat"));
            // The last-message block runs only when "lastMessage" is an object; otherwise the
            // conversation keeps its default last message component.
            if (root.optJSONObject("lastMessage") != null) {
               LastMessageComponent lastMessageComponent = new LastMessageComponent();
               JSONObject lastMessage = root.optJSONObject("lastMessage");
               String value;
               if (lastMessage != null) {
                  value = lastMessage.optString("_id");
               } else {
                  value = null;
               }

               lastMessageComponent.setId(value);
               lastMessage = root.optJSONObject("lastMessage");
               if (lastMessage != null) {
                  value = lastMessage.optString("status");
               } else {
                  value = null;
               }

               lastMessageComponent.setStatus(value);
               lastMessage = root.optJSONObject("lastMessage");
               if (lastMessage != null) {
                  value = lastMessage.optString("type");
               } else {
                  value = null;
               }

               lastMessageComponent.setType(value);
               lastMessage = root.optJSONObject("lastMessage");
               if (lastMessage != null) {
                  value = lastMessage.optString("createdBy");
               } else {
                  value = null;
               }

               lastMessageComponent.setCreatedBy(value);
               ResponseParsingUtility utility = INSTANCE;
               lastMessage = root.optJSONObject("lastMessage");
               if (lastMessage != null) {
                  // optString returns a nested object as its JSON text, which is what
                  // parseMessageComponent expects; a missing key gives an empty string, which
                  // fails JSONObject parsing inside that helper and yields a default component.
                  value = lastMessage.optString("messageComponent");
               } else {
                  value = null;
               }

               lastMessageComponent.setMessageComponent(utility.parseMessageComponent(value));
               lastMessage = root.optJSONObject("lastMessage");
               if (lastMessage != null) {
                  // The system component takes the same route, passed as text to the Gson-based
                  // parseSystemComponent, which keeps its default when nothing parses.
                  value = lastMessage.optString("systemComponent");
               } else {
                  value = null;
               }

               lastMessageComponent.setSystemComponent(utility.parseSystemComponent(value));
               conversation.setLastMessageComponent(lastMessageComponent);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return conversation;
   }

   /**
    * Returns null when the contact has no "imageMeta" object or reading it throws, so callers get
    * picture metadata only when it is present.
    */
   private final ProfilePicMetaData parseImageMeta(JSONObject contact) {
      try {
         JSONObject imageMeta = contact.optJSONObject("imageMeta");
         if (imageMeta != null) {
            String modifiedOn = imageMeta.optString("mOn");
            String path = imageMeta.optString("path");
            String filePath = imageMeta.optString("filePath");
            String baseUrl = imageMeta.optString("baseurl");
            return new ProfilePicMetaData(baseUrl, filePath, path, modifiedOn);
         }
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return null;
   }

   /**
    * Parses a JSON array of contacts, skipping non-object entries. A JSONException stops the loop,
    * but contacts already added stay in the returned list.
    */
   private final ArrayList<LocalSyncContacts> parseLocalSyncContacts(String json) {
      ArrayList<LocalSyncContacts> contactsList = new ArrayList<>();

      try {
         JSONArray array = new JSONArray(json);
         int length = array.length();
         for (int index = 0; index < length; index++) {
            JSONObject contactJson = array.optJSONObject(index);
            if (contactJson != null) {
               LocalSyncContacts contact = new LocalSyncContacts();
               contact.setId(contactJson.optString("_id"));
               contact.setUserId(contactJson.optString("userId"));
               contact.setName(contactJson.optString("name"));
               contact.setLname(contactJson.optString("lname"));
               contact.setPhoneNo(contactJson.optString("phoneNo"));
               contact.setEmailid(contactJson.optString("email"));
               contact.setPic(contactJson.optString("pic"));
               // The "fabId" key feeds setFav_id; parseGetGroupsDetails reads it the same way.
               contact.setFav_id(contactJson.optString("fabId"));
               contact.setTenantId(contactJson.optString("tenantId"));
               contact.setUserRole(contactJson.optString("userRole"));
               // Picture metadata stays null for contacts without "imageMeta", per parseImageMeta.
               contact.setImageMeta(parseImageMeta(contactJson));
               contactsList.add(contact);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return contactsList;
   }

   @NotNull
   public static final NotificationAddedEvent parseNotificationAddedEventResponse(@Nullable String json) {
      NotificationAddedEvent event = new NotificationAddedEvent();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            event.setEvent(root.optString("event"));
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  NotificationAddedData notificationData = new NotificationAddedData();
                  notificationData.setUserId(data.optString("userId"));
                  notificationData.setDeviceId(data.optString("deviceId"));
                  event.setNotificationAddedData(notificationData);
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return event;
   }

   @Nullable
   public static final RecorderEvent parseRecorderEvent(@Nullable String json) {
      try {
         // If Gson returns null, the component2 call throws and the catch below returns a new
         // RecorderEvent, so callers get a non-null result whenever anything goes wrong.
         return ((RecorderNotAttachedSocketEvent) (new Gson()).fromJson(json, RecorderNotAttachedSocketEvent.class)).component2();
      } catch (Exception e) {
         Log.e(TAG, "failed to parse recorder event", e);
         return new RecorderEvent();
      }
   }

   @NotNull
   public static final RefreshMeetingsSocketEvent parseRefreshMeetingSocketEvent(@Nullable String json) {
      RefreshMeetingsSocketEvent event = new RefreshMeetingsSocketEvent();

      try {
         Object parsed = (new Gson()).fromJson(json, RefreshMeetingsSocketEvent.class);
         event = (RefreshMeetingsSocketEvent) parsed;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return event;
   }

   @NotNull
   public static final List<UserStatusModel> parseUserStatusArrayResponse(@Nullable String json) {
      List<UserStatusModel> statusList = new ArrayList<>();

      try {
         JSONArray array = new JSONArray(json);
         int length = array.length();
         for (int index = 0; index < length; index++) {
            JSONObject statusJson = array.optJSONObject(index);
            if (statusJson != null) {
               UserStatusModel model = new UserStatusModel();
               model.setUserId(statusJson.optString("userId"));
               // The online flag comes from the lowercase "isonline" key; absence reads as false.
               model.setOnline(statusJson.optBoolean("isonline"));
               model.setStatus(statusJson.optString("status"));
               statusList.add(model);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return statusList;
   }

   @NotNull
   public static final UserStatusModel parseUserStatusObjectResponse(@Nullable String json) {
      UserStatusModel model = new UserStatusModel();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            model.setUserId(root.optString("userId"));
            model.setOnline(root.optBoolean("isonline"));
            model.setStatus(root.optString("status"));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return model;
   }

   @NotNull
   public final String getErrorMessage(@Nullable InputStream stream) throws Exception {
      StringBuilder builder = new StringBuilder();

      try {
         BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
         try {
            while (true) {
               String line = reader.readLine();
               if (line == null) {
                  break;
               }

               builder.append(line);
            }
         } catch (Exception e) {
            // A read error part way keeps the lines already appended, so the caller gets a partial
            // body rather than an exception.
            Logger.error(TAG, e.getMessage(), e);
         }
      } catch (Exception e) {
         // Errors building the reader, such as a null stream, end here and give an empty string.
         Logger.error(TAG, e.getMessage(), e);
      }

      return builder.toString();
   }

   @NotNull
   public final BreakOutRoomResponse parseBreakOutRoomResponse(@Nullable String json) {
      BreakOutRoomResponse response = new BreakOutRoomResponse();

      try {
         Object parsed = (new Gson()).fromJson(json, BreakOutRoomResponse.class);
         response = (BreakOutRoomResponse) parsed;
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return response;
   }

   @NotNull
   public final List<String> parseConversationOwnersList(@Nullable String json) {
      List<String> owners = new ArrayList<>();

      try {
         JSONArray array = new JSONArray(json);
         int length = array.length();
         for (int index = 0; index < length; index++) {
            owners.add(array.optString(index));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return owners;
   }

   @NotNull
   public final GenericSocketData parseGenericSocketEventResponse(@Nullable String json) {
      GenericSocketData socketData = new GenericSocketData();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  // is_disconnect is kept as a string with "false" as its fallback, while
                  // is_endall is read as a boolean, so the two flags reach the model in different
                  // types.
                  socketData = new GenericSocketData(data.optString("userId"), data.optString("callurl"), data.optString("roomKey"), data.optString("owner"), data.optString("owner_id"), data.optString("title"), data.optString("owner_name"), data.optString("is_disconnect", "false"), data.optString("eventType"), data.optString("name"), data.optString("phoneNo"), data.optString("ownId"), data.optBoolean("is_endall"));
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return socketData;
   }

   @NotNull
   public final GroupListModel parseGetGroupsDetails(@Nullable String json) {
      GroupListModel model = new GroupListModel();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            model.setId(root.optString("_id"));
            model.setUserId(root.optString("userId"));
            model.setTitle(root.optString("title"));
            model.setDesc(root.optString("desc"));
            model.setAvatar(root.optString("avatar"));
            model.setCreatedDate(root.optString("cOn"));
            // The "mOn" value is stored as the meeting date, while "cOn" is the created date.
            model.setMeetingDate(root.optString("mOn"));
            model.setOwnerEmailId(root.optString("ownerEmailId"));
            model.setOwnerTenantId(root.optString("ownerTenantId"));
            model.setFav_id(root.optString("fabId"));
            model.setOwnerName(root.optString("ownerName"));
            model.setOwnerLName(root.optString("ownerLName"));
            model.setSelected(root.optBoolean("isSelected"));
            if (root.has("members")) {
               JSONArray membersArray = root.optJSONArray("members");
               if (membersArray != null) {
                  ResponseParsingUtility utility = INSTANCE;
                  // The array is turned back into text so the contact parser can walk it;
                  // non-object members are dropped there.
                  String membersJson = membersArray.toString();
                  model.setMembers(utility.parseLocalSyncContacts(membersJson));
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return model;
   }

   @Nullable
   public final JournalsEventData parseJournalDataResponse(@Nullable String json) {
      try {
         return (JournalsEventData) (new Gson()).fromJson(json, JournalsEventData.class);
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
         return null;
      }
   }

   @NotNull
   public final LikeCountSocketModel parseLikeCountEventResponse(@Nullable String json) {
      LikeCountSocketModel model = new LikeCountSocketModel();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  model.setMeetingId(data.optString("meetingId"));
                  model.setLikesCount(data.optInt("likesCount"));
               }
            }
         } catch (JSONException e) {
            Logger.error(TAG, e.getMessage(), e);
         }
      }

      return model;
   }

   @Nullable
   public final MeetingSocket parseMeetingSocketResponse(@Nullable String json) {
      try {
         return (MeetingSocket) (new Gson()).fromJson(json, MeetingSocket.class);
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
         return null;
      }
   }

   @NotNull
   public final MessageAttachment parseMessageAttachment(@Nullable String json) {
      MessageAttachment attachment = new MessageAttachment();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            attachment.setImageTrancodedURL(root.optString("imageTrancodedURL"));
            attachment.setDownloadURL(root.optString("downloadURL"));
            attachment.setStreamingURL(root.optString("streamingURL"));
            attachment.setDocumentURL(root.optString("documentURL"));
            attachment.setFileName(root.optString("fileName"));
            attachment.setFileSize(root.optString("fileSize"));
            attachment.setFileID(root.optString("fileID"));
            if (!TenantConfig.Companion.getTenantConfig().getOnBoarding().isJioCloudEnable()) {
               // The MIME type is worked out from the file name only, not from the URLs or any
               // content field.
               String mimeType = FileUtil.INSTANCE.getFileMimeType(attachment.getFileName());
               Logger.debug(TAG, "MimeType: " + mimeType);
               // Keep only the URL that matches the media type of the file
               switch (mimeType) {
               // Audio and video types keep streamingURL; for example, if the type is "video/mp4",
               // imageTrancodedURL and documentURL are set to empty strings.
               case "audio/mpeg":
               case "video/mp4":
               case "video/quicktime":
               case "video/webm":
               case "video/x-msvideo":
               case "video/mpeg":
                  attachment.setImageTrancodedURL("");
                  attachment.setDocumentURL("");
                  break;
               case "image/*":
               case "image/gif":
               case "image/jpg":
               case "image/png":
               case "image/svg+xml":
               case "image/jpeg":
                  attachment.setStreamingURL("");
                  attachment.setDocumentURL("");
                  break;
               // Any other type, such as "application/pdf", is treated as a document: documentURL
               // stays and the image and streaming URLs are cleared.
               default:
                  attachment.setImageTrancodedURL("");
                  attachment.setStreamingURL("");
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return attachment;
   }

   @NotNull
   public final MessageComponent parseMessageComponent(@Nullable String json) {
      MessageComponent component = new MessageComponent();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            component.setText(root.optString("text"));
            // When "attachments" is present but empty or not an array, an empty list is still set;
            // when the key is absent the component keeps its default attachments.
            if (root.has("attachments")) {
               List<MessageAttachment> attachments = new ArrayList<>();
               JSONArray attachmentsArray = root.optJSONArray("attachments");
               if (attachmentsArray != null && attachmentsArray.length() > 0) {
                  int length = attachmentsArray.length();
                  for (int index = 0; index < length; index++) {
                     JSONObject attachmentJson = attachmentsArray.optJSONObject(index);
                     if (attachmentJson != null) {
                        // Each attachment object is turned back into text because
                        // parseMessageAttachment takes a string.
                        attachments.add(INSTANCE.parseMessageAttachment(attachmentJson.toString()));
                     }
                  }
               }

               component.setMessageAttachments(attachments);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return component;
   }

   @NotNull
   public final String parseMessageComponentToString(@NotNull MessageComponent messageComponent) {
      JSONObject root = new JSONObject();

      try {
         // A null value passed to put removes the key, so a null text or URL is left out of the
         // output rather than written as null.
         root.put("text", messageComponent.getText());
         JSONArray attachmentsArray = new JSONArray();
         List<MessageAttachment> messageAttachments = messageComponent.getMessageAttachments();
         int size = messageAttachments.size();
         for (int index = 0; index < size; index++) {
            MessageAttachment attachment = messageAttachments.get(index);
            JSONObject attachmentJson = new JSONObject();
            attachmentJson.put("imageTrancodedURL", attachment.getImageTrancodedURL());
            attachmentJson.put("downloadURL", attachment.getDownloadURL());
            attachmentJson.put("streamingURL", attachment.getStreamingURL());
            attachmentJson.put("documentURL", attachment.getDocumentURL());
            attachmentJson.put("fileName", attachment.getFileName());
            attachmentJson.put("fileID", attachment.getFileID());
            attachmentJson.put("fileSize", attachment.getFileSize());
            attachmentsArray.put(attachmentJson);
         }

         // The attachments array is written even when empty, so the output always has an
         // "attachments" key unless a JSONException happens first.
         root.put("attachments", attachmentsArray);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return root.toString();
   }

   @NotNull
   public final MessageReadByAll parseMessageReadByAll(@Nullable String json) {
      MessageReadByAll readByAll = new MessageReadByAll();

      try {
         Object parsed = (new Gson()).fromJson(json, MessageReadByAll.class);
         readByAll = (MessageReadByAll) parsed;
      } catch (Exception e) {
         Log.e(TAG, e.getMessage());
      }

      return readByAll;
   }

   @NotNull
   public final PrivateIPModel parsePrivateIPModel(@Nullable String json) {
      PrivateIPModel model = new PrivateIPModel();

      try {
         Object parsed = (new Gson()).fromJson(json, PrivateIPModel.class);
         model = (PrivateIPModel) parsed;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }

   @Nullable
   public final QnASocketModel parseQnASocket(@Nullable String json) {
      try {
         return (QnASocketModel) (new Gson()).fromJson(json, QnASocketModel.class);
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
         return null;
      }
   }

   /**
    * Returns "qnasUnansweredCount" from "data", or 0 when the input is null, unparseable, lacks
    * "data" or lacks the count.
    */
   public final int parseQnAUnansweredCountSocketEventResponse(@Nullable String json) {
      int unansweredCount = 0;
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  unansweredCount = data.optInt("qnasUnansweredCount");
               }
            }
         } catch (JSONException e) {
            Log.e(TAG, "JSON Exception = " + e);
         }
      }

      return unansweredCount;
   }

   @NotNull
   public final QuesAnsweredSocketModel parseQuesAnswerEventResponse(@Nullable String json) {
      QuesAnsweredSocketModel model = new QuesAnsweredSocketModel();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  model.set_id(data.optString("_id"));
                  model.setStatus(data.optString("status"));
                  model.setAnswerLive(data.optBoolean("answerLive"));
                  model.setTarget(data.optString("target"));
                  model.setTitle(data.optString("title"));
                  model.setRefId(data.optString("refId"));
                  model.setUserId(data.optString("userId"));
                  model.setCOn(data.optString("cOn"));
                  model.setMOn(data.optString("mOn"));
                  model.setAnswer(data.optString("answer"));
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return model;
   }

   @NotNull
   public final ArrayList<Recipient> parseRecipientModel(@Nullable String json) {
      ArrayList<Recipient> recipients = new ArrayList<>();

      try {
         JSONArray array = new JSONArray(json);
         int length = array.length();
         for (int index = 0; index < length; index++) {
            JSONObject recipientJson = array.optJSONObject(index);
            if (recipientJson != null) {
               Recipient recipient = new Recipient();
               recipient.setMessageId(recipientJson.optString("messageId"));
               recipient.setUserId(recipientJson.optString("userId"));
               recipient.setStatus(recipientJson.optString("status"));
               recipient.setDeleted(recipientJson.optBoolean("deleted"));
               recipient.setUnread(recipientJson.optBoolean("unread"));
               recipients.add(recipient);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return recipients;
   }

   @NotNull
   public final String parseRecipientModelToString(@NotNull ArrayList<Recipient> recipientList) {
      JSONArray array = new JSONArray();

      try {
         for (Recipient recipient : recipientList) {
            String messageId = recipient.component1();
            String userId = recipient.component2();
            String status = recipient.component3();
            boolean unread = recipient.component4();
            JSONObject recipientJson = new JSONObject();
            recipientJson.put("messageId", messageId);
            recipientJson.put("userId", userId);
            recipientJson.put("status", status);
            recipientJson.put("unread", unread);
            // Every entry is written with "deleted" set to true, whatever the recipient held.
            recipientJson.put("deleted", true);
            array.put(recipientJson);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return array.toString();
   }

   @NotNull
   public final String parseRoomPinFromEventResponse(@Nullable String json) {
      String roomPin = "";
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               // TextUtils.isEmpty is true for both null and empty, so a missing "data" object or
               // missing pin leaves roomPin empty.
               boolean isEmpty = TextUtils.isEmpty(data != null ? data.optString("roomPIN") : null);
               if (!isEmpty) {
                  if (data != null) {
                     roomPin = data.optString("roomPIN");
                  } else {
                     roomPin = null;
                  }

                  // Guards the null branch above so the method keeps its non-null contract.
                  if (roomPin == null) {
                     roomPin = "";
                  }
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return roomPin;
   }

   @NotNull
   public final ServerMediaShare parseServerMediaShareResponse(@Nullable String json) {
      ServerMediaShare share = new ServerMediaShare();

      try {
         Object parsed = (new Gson()).fromJson(json, ServerMediaShare.class);
         share = (ServerMediaShare) parsed;
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return share;
   }

   @NotNull
   public final ServerMediaShareSync parseServerMediaShareSyncResponse(@Nullable String json) {
      ServerMediaShareSync sync = new ServerMediaShareSync();

      try {
         Object parsed = (new Gson()).fromJson(json, ServerMediaShareSync.class);
         sync = (ServerMediaShareSync) parsed;
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return sync;
   }

   @NotNull
   public final ChatSystemComponent parseSystemComponent(@Nullable String json) {
      ChatSystemComponent component = new ChatSystemComponent();

      try {
         Object parsed = (new Gson()).fromJson(json, ChatSystemComponent.class);
         if (parsed != null) {
            component = (ChatSystemComponent) parsed;
         }
      } catch (JsonSyntaxException e) {
         e.printStackTrace();
      }

      return component;
   }

   @NotNull
   public final String parseSystemComponentToString(@Nullable ChatSystemComponent component) {
      return (new Gson()).toJson(component);
   }

   @NotNull
   public final TickerSocketModel parseTickerSocketEventResponse(@Nullable String json) {
      TickerSocketModel model = new TickerSocketModel();

      try {
         Object parsed = (new Gson()).fromJson(json, TickerSocketModel.class);
         model = (TickerSocketModel) parsed;
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return model;
   }

   @NotNull
   public final TransferUserDiffMeetingResponse parseTransferMeetingRoomResponse(@Nullable String json) {
      TransferUserDiffMeetingResponse response = new TransferUserDiffMeetingResponse();

      try {
         Object parsed = (new Gson()).fromJson(json, TransferUserDiffMeetingResponse.class);
         response = (TransferUserDiffMeetingResponse) parsed;
      } catch (JsonSyntaxException e) {
         Logger.error(TAG, e.getLocalizedMessage(), e);
      }

      return response;
   }

   @NotNull
   public final ViewCountSocketModel parseViewCountEventResponse(@Nullable String json) {
      ViewCountSocketModel model = new ViewCountSocketModel();
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  model.setMeetingId(data.optString("meetingId"));
                  model.setViewsCount(data.optInt("viewsCount"));
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return model;
   }

   @NotNull
   public final WebinarBroadcast parseWebinarBroadcastResponse(@Nullable String json) {
      WebinarBroadcast broadcast = new WebinarBroadcast();

      try {
         Object parsed = (new Gson()).fromJson(json, WebinarBroadcast.class);
         broadcast = (WebinarBroadcast) parsed;
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return broadcast;
   }

   @NotNull
   public final WebinarEnded parseWebinarEndedSocketResponse(@Nullable String json) {
      WebinarEnded ended = new WebinarEnded();

      try {
         Object parsed = (new Gson()).fromJson(json, WebinarEnded.class);
         ended = (WebinarEnded) parsed;
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return ended;
   }

   @NotNull
   public final WebinarTimer parseWebinarTimerResponse(@Nullable String json) {
      WebinarTimer timer = new WebinarTimer();

      try {
         Object parsed = (new Gson()).fromJson(json, WebinarTimer.class);
         timer = (WebinarTimer) parsed;
      } catch (Exception e) {
         Logger.error(TAG, e.getMessage(), e);
      }

      return timer;
   }
}
