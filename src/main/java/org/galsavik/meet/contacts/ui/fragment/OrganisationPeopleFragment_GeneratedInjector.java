/*
 * Declares one void method that takes an OrganisationPeopleFragment; implementers supply what it
 * does.
 */
package org.galsavik.meet.contacts.ui.fragment;

public interface OrganisationPeopleFragment_GeneratedInjector {
  void injectOrganisationPeopleFragment(OrganisationPeopleFragment organisationPeopleFragment);
}
