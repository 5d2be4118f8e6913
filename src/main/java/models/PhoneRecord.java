package models;

/** Element type of Search_Mobile_Activity's unused list field; nothing reads or writes one. */
public class PhoneRecord {
}
