-- The core platform tables and views that the program service reads, with the columns it reads.
create table pgm_program_content (program_id bigint, content_id bigint, primary key (program_id, content_id));
create table pfm_program_contents_v (lifecycle_id bigint primary key, request_id bigint, project_id bigint, name varchar,
  type varchar, overall_health_indicator varchar, status_code varchar, forecast_actual_id bigint,
  start_period_id bigint, finish_period_id bigint);
create table ppm_fiscal_periods_nls (fiscal_period_id bigint primary key, start_date date, end_date date);
create table fm_forecast_actual_period_sum (forecast_actual_id bigint, period_id bigint);
create table pm_work_plans (work_plan_id bigint primary key, project_id bigint, root_task_id bigint, entity_type varchar,
  work_plan_seq int, work_plan_template_id bigint);
create table wp_tasks (task_id bigint primary key, milestone_id bigint, task_info_id bigint, task_schedule_id bigint,
  task_actuals_id bigint, work_plan_id bigint);
create table wp_milestones (milestone_id bigint primary key, major varchar);
create table wp_task_info (task_info_id bigint primary key, name varchar);
create table wp_task_schedule (task_schedule_id bigint primary key, sched_start_date date, sched_finish_date date);
create table wp_task_actuals (actuals_id bigint primary key, owner_task_id bigint, perc_complete double,
  act_start_date date, act_finish_date date);
create table wp_task_assignments (task_id bigint, user_id bigint);
create table kcrt_fg_pfm_project (request_id bigint primary key, prj_project_id bigint, project_name varchar);
create table kcrt_fg_pfm_asset (request_id bigint primary key, asset_name varchar);
create table kcrt_fg_pfm_proposal (request_id bigint primary key, proposal_name varchar);
create table pfm_lifecycle_parent_entity (lifecycle_id bigint, project_req_id bigint);
create table kcrt_request_types (request_type_id bigint primary key, request_type_name varchar);
create table kpmo_program_issues_v (program_id bigint, issue_id int, project_id int, project_name varchar,
  description varchar, escalation_level_code varchar, priority_code varchar, status_code varchar,
  assignee varchar);
create table kpmo_program_risks_v (program_id bigint, risk_id int, project_id int, project_name varchar,
  description varchar, risk_escalation_level_code varchar, probability_code varchar, impact_code varchar,
  status_code varchar, assignee varchar);
create table kpmo_program_scope_changes_v (program_id bigint, scope_change_id int, project_id int, project_name varchar,
  description varchar, scope_escalation_level_code varchar, severity_code varchar, cr_level_code varchar,
  status_code varchar, assignee varchar);
create table pm_business_objectives (business_objective_id bigint primary key, name varchar, owners varchar,
  description varchar, priority varchar, state varchar);
create table pm_program_business_objectives (program_id bigint, business_objective_id bigint,
  primary key (program_id, business_objective_id));
create table pgm_references (ref_id int primary key, entity_type int, entity_id bigint, reference_type varchar,
  ref_relationship_id varchar, name varchar);
create sequence pgm_reference_seq;
create table fm_currencies (currency_code varchar primary key, currency_symbol varchar, base_flag varchar);
create table pgm_content_cost (lifecycle_id bigint primary key, planned_cost double, actual_cost double);
create table ppa_resource_demand (lifecycle_id bigint primary key, demand double);

-- The user ids assigned to a task, joined with "#@#".
create schema pm_utils;
create alias pm_utils.get_project_resource_list as 'String list(java.sql.Connection con, Long taskId) throws java.sql.SQLException {
  java.sql.PreparedStatement statement = con.prepareStatement("select user_id from wp_task_assignments where task_id = ? order by user_id");
  statement.setLong(1, taskId);
  java.sql.ResultSet rs = statement.executeQuery();
  StringBuilder ids = new StringBuilder();
  while (rs.next()) {
    ids.append(ids.length() > 0 ? "#@#" : "").append(rs.getLong(1));
  }
  return ids.toString();
}';
