package rename;

/**
 * What BoardOperationServiceStub.renameBoardFile hands back for a renamed board file. No caller
 * reads anything from it yet, so it carries no members.
 */
public final class RenameBoardResult {
}
