/*
 * Declares one void method that takes an OrganisationVcRoomFragment; implementers supply what it
 * does.
 */
package org.galsavik.meet.contacts.ui.fragment;

public interface OrganisationVcRoomFragment_GeneratedInjector {
  void injectOrganisationVcRoomFragment(OrganisationVcRoomFragment organisationVcRoomFragment);
}
